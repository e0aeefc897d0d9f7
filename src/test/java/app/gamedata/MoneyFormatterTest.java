/*
 * Checks that 1234567 is formatted with a comma before every third digit, counted from the right.
 */
package app.gamedata;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

import app.core.MoneyFormatter;

public class MoneyFormatterTest {
    @Test
    public void moneyIsGroupedByThousands() {
        assertEquals("1,234,567", MoneyFormatter.format(BigDecimal.valueOf(1234567L)));
    }
}
