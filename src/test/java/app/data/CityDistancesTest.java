/*
 * Checks the shape of the static distance table: fifteen origin cities, each mapped to all fifteen
 * cities including itself at 0. One pair, Austin and Boston, is also read in both directions and
 * gives 648 each way.
 */
package app.data;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class CityDistancesTest {
    @Test
    public void everyCityReachesAllFifteenBothWaysAndItselfAtZero() {
        assertEquals(15, CityDistances.distances.size());
        for (Map.Entry<String, HashMap<String, Integer>> from : CityDistances.distances.entrySet()) {
            assertEquals(from.getKey(), 15, from.getValue().size());
            assertEquals(0, (int) from.getValue().get(from.getKey()));
        }
        assertEquals(648, (int) CityDistances.distances.get("Austin, USA").get("Boston, USA"));
        assertEquals(648, (int) CityDistances.distances.get("Boston, USA").get("Austin, USA"));
    }
}
