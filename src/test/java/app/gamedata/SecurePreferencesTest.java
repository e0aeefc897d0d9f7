/*
 * Round-trips game state through SecurePreferences under Robolectric, with the test key store
 * installed. The state lives in the static AppFlags.defaults, so each test replaces it in setUp
 * and again before load. Any value seen afterwards therefore came from storage, not from memory.
 * One test saves everything, and the other saves a single field.
 */
package app.gamedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.AppFlags;
import app.data.GameData;
import kotlin.ranges.IntRange;
import testing.TestKeyStore;

@RunWith(RobolectricTestRunner.class)
public class SecurePreferencesTest {
    private Context context;

    @Before
    public void setUp() {
        TestKeyStore.install();
        context = RuntimeEnvironment.getApplication();
        AppFlags.defaults = new GameData();
    }

    @Test
    public void stateSurvivesSaveAndAFreshLoad() {
        GameData state = AppFlags.defaults;
        state.currentCity = "Boston, USA";
        // Above the int range, so the round trip must keep money as a long.
        state.money = 123456789012L;
        state.bank = 5000L;
        state.debt = 700;
        state.currentDay = 17;
        state.health = 42;
        state.rank = 3;
        state.previousRankMoneyRange = new IntRange(400001, 3000000);
        state.drugsDetected = true;
        state.enemyType = "the police!";
        state.shipper3SuccessRate = 80;
        state.musicOnOff = 0;
        new SecurePreferences(context).save();

        // A new process: the state starts from its defaults and is read back from storage.
        AppFlags.defaults = new GameData();
        new SecurePreferences(context).load();

        GameData loaded = AppFlags.defaults;
        assertEquals("Boston, USA", loaded.currentCity);
        assertEquals(123456789012L, loaded.money);
        assertEquals(5000L, loaded.bank);
        assertEquals(700, loaded.debt);
        assertEquals(17, loaded.currentDay);
        assertEquals(42, loaded.health);
        assertEquals(3, loaded.rank);
        // IntRange compares by its bounds, so the loaded range equals a new one with the same
        // ends.
        assertEquals(new IntRange(400001, 3000000), loaded.previousRankMoneyRange);
        assertTrue(loaded.drugsDetected);
        assertEquals("the police!", loaded.enemyType);
        assertEquals(80, loaded.shipper3SuccessRate);
        assertEquals(0, loaded.musicOnOff);
    }

    @Test
    public void aSingleSaveWritesOnlyItsValue() {
        SecurePreferences preferences = new SecurePreferences(context);
        AppFlags.defaults.money = 999L;
        // money changes only in memory and only health goes to storage, so the later load must not
        // see 999.
        preferences.saveHealth(35);

        AppFlags.defaults = new GameData();
        new SecurePreferences(context).load();

        assertEquals(35, AppFlags.defaults.health);
        // 2000 is the value a load gives when money was never saved, because the 999 above never
        // left memory.
        assertEquals(2000L, AppFlags.defaults.money);
    }
}
