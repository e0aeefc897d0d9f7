package app.gamedata;

import java.util.LinkedHashMap;
import java.util.Map;

import app.data.AppFlags;

public final class EnemyRoster {

    /**
     * Base count per enemy message; the keys are the full message text, including the trailing
     * "!".
     */
    public final Map<String, Integer> enemyTypeCounts;

    public EnemyRoster() {
        final o8.b_2[] pairs = new o8.b_2[10];
        pairs[0] = new o8.b_2<>("the ATF!", 4);
        pairs[1] = new o8.b_2<>("the drug force!", 3);
        pairs[2] = new o8.b_2<>("the swat team!", 3);
        pairs[3] = new o8.b_2<>("airport security!", 4);
        pairs[4] = new o8.b_2<>("the police!", 3);
        pairs[5] = new o8.b_2<>("some street thugs!", 2);
        pairs[6] = new o8.b_2<>("a youth gang!", 2);
        pairs[7] = new o8.b_2<>("a group of concerned citizens!", 2);
        pairs[8] = new o8.b_2<>("a group of wild dogs!", 2);
        pairs[9] = new o8.b_2<>("a pack of sewer rats!", 1);
        // A LinkedHashMap keeps the keys in the order listed above.
        final Map enemies = new LinkedHashMap<>(a.a_2.l(10));
        for (int index = 0; index < 10; index++) {
            final o8.b_2 pair = pairs[index];
            enemies.put(pair.h, pair.i_2);
        }
        this.enemyTypeCounts = enemies;
    }
    /**
     * Returns 0 unless roller.e(2) is 1. Otherwise it returns 1 plus roller.f(1, multiplier ×
     * base). For example, "the police!" has base 3, so with multiplier 2 the bound passed is 6.
     */
    public int rollEnemyCount(final String enemyType) {
        y8.i.e(enemyType, "enemyType");
        final z8.c_2.a_2 roller = z8.c_2.h;
        if (roller.e(2) == 1) {
            final boolean enabled = AppFlags.enabled;
            final int multiplier = AppFlags.state.enemyMultiplier;
            // An unknown enemy type gives a base of 0 rather than throwing, so the bound passed
            // becomes 0.
            final Integer baseCount = enemyTypeCounts.get(enemyType);
            return 1 + roller.f(
                    1,
                    multiplier
                            * (baseCount != null ? baseCount : 0)
            );
        } else {
            return 0;

        }
    }
}
