/*
 * Formats a BigDecimal with US grouping; each call builds its own NumberFormat, so threads never
 * share formatter state.
 */
package app.core;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Formats money for the HUD, the dialogs and the lists: digits grouped by thousands, at most two
 * decimals. Example: 1234567 gives "1,234,567".
 */
public final class MoneyFormatter {
    public MoneyFormatter(Object unused) {
    }

    public static String format(BigDecimal amount) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
        // Extra digits are rounded half-even and trailing zeros are dropped: 1234.565 gives
        // "1,234.56", and 10.50 gives "10.5".
        numberFormat.setMaximumFractionDigits(2);
        return numberFormat.format(amount);
    }
}
