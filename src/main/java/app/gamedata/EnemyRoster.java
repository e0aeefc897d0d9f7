/*
 * Keeps a table of ten enemy descriptions, each with a base count, and rolls how many of a given
 * enemy appear. The roll multiplies the base by the enemyQuantity value read from
 * AppFlags.defaults on each call.
 */
package app.gamedata;

import java.util.LinkedHashMap;
import java.util.Map;

import app.data.AppFlags;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.random.Random;

public final class EnemyRoster {

    public final Map<String, Integer> enemyTypeCounts;

    public EnemyRoster() {
        final Pair[] pairs = new Pair[10];
        pairs[0] = new Pair<>("the ATF!", 4);
        pairs[1] = new Pair<>("the drug force!", 3);
        pairs[2] = new Pair<>("the swat team!", 3);
        pairs[3] = new Pair<>("airport security!", 4);
        pairs[4] = new Pair<>("the police!", 3);
        pairs[5] = new Pair<>("some street thugs!", 2);
        pairs[6] = new Pair<>("a youth gang!", 2);
        pairs[7] = new Pair<>("a group of concerned citizens!", 2);
        pairs[8] = new Pair<>("a group of wild dogs!", 2);
        pairs[9] = new Pair<>("a pack of sewer rats!", 1);
        // The LinkedHashMap keeps the insertion order of the ten pairs, with String keys and
        // Integer values.
        final Map enemies = new LinkedHashMap<>(MapsKt.mapCapacity(10));
        for (int index = 0; index < 10; index++) {
            final Pair pair = pairs[index];
            enemies.put(pair.getFirst(), pair.getSecond());
        }
        this.enemyTypeCounts = enemies;
    }
    /**
     * Returns 0 unless roller.nextInt(2) is 1. Otherwise it returns 1 plus roller.nextInt(1, multiplier ×
     * base). For example, "the police!" has base 3, so with multiplier 2 the bound passed is 6.
     */
    public int rollEnemyCount(final String enemyType) {
        Intrinsics.checkNotNullParameter(enemyType, "enemyType");
        final Random.Default roller = Random.Default;
        if (roller.nextInt(2) == 1) {
            final int multiplier = AppFlags.defaults.enemyQuantity;
            // A name not in the table gives a bound of 0, and nextInt(1, 0) throws
            // IllegalArgumentException; the same happens whenever multiplier times base is 1 or
            // less, such as the sewer rats with multiplier 1.
            final Integer baseCount = enemyTypeCounts.get(enemyType);
            // nextInt(1, bound) returns 1 to bound − 1, so with bound 6 the final result is 2 to
            // 6.
            return 1 + roller.nextInt(
                    1,
                    multiplier
                            * (baseCount != null ? baseCount : 0)
            );
        } else {
            return 0;

        }
    }
}
