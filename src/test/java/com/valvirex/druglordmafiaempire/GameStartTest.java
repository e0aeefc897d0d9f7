/*
 * Checks that the launcher screen's Play button opens the game screen, and that the bottom
 * navigation works there. `playFromTheLauncher` resolves the launcher activity from the manifest,
 * taps Play, checks that the next intent targets `MainActivity`, and builds that activity from the
 * same intent. The first test writes known values through `SecurePreferences` and then overwrites
 * them in memory, so the HUD can only match if it read from storage. The second test follows the
 * bottom menu as it swaps its items and moves between destinations.
 */
package com.valvirex.druglordmafiaempire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.data.AppFlags;
import app.data.GameData;
import app.gamedata.SecurePreferences;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.TestKeyStore;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
    private Context app;

    @Before
    public void setUp() {
        // Runs before every test, so the key store is installed before any `SecurePreferences`
        // saves or loads.
        TestKeyStore.install();
        app = RuntimeEnvironment.getApplication();
    }

    /** Launches what the manifest names the launcher and taps Play; returns the activity Play opened. */
    private Activity playFromTheLauncher() throws ClassNotFoundException {
        // The launcher is found through the manifest's MAIN/LAUNCHER entry for this package
        // instead of by class name, so the test follows whatever the manifest declares.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        // `setup()` drives the activity through create, start and resume, so its views exist and
        // Play can be clicked.
        Activity start = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        start.findViewById(R.id.btnPlay).performClick();
        // Robolectric only records the intent the click started. The game activity is then built
        // by hand from that same intent, so it receives whatever extras Play put there.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        Activity game = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Idling the main looper runs work posted while the game screen started, so the HUD text
        // is filled in before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void playOpensTheGameScreenWithTheHudFromTheSavedState() throws Exception {
        // `state` is the shared `AppFlags.defaults` object itself, so these assignments are
        // exactly what `save()` writes.
        GameData state = AppFlags.defaults;
        state.money = 123456L;
        state.currentDay = 7;
        state.maxDays = 50;
        state.health = 64;
        new SecurePreferences(app).save();
        // What the launch shows must come from the stored state, not from what is in memory.
        state.money = 1L;
        state.currentDay = 1;
        state.health = 1;

        Activity game = playFromTheLauncher();

        // 123456 is shown with grouping separators, and the day is shown as current/max (7 of 50
        // becomes "7/50").
        assertEquals("123,456", text(game, R.id.tvMoney));
        assertEquals("7/50", text(game, R.id.tvDay));
        assertEquals("64", text(game, R.id.tvHealth));
    }

    @Test
    public void bottomNavigationSwapsTheMenusAndOpensAScreen() throws Exception {
        Activity game = playFromTheLauncher();
        BottomNavigationView navView = game.findViewById(R.id.navView);
        NavController controller = Navigation.findNavController(game, R.id.nav_host_fragment_activity_main);
        assertEquals(R.id.navigation_home, controller.getCurrentDestination().getId());

        // Tapping places only swaps the menu's items: hospital appears and places goes away, while
        // the destination stays at home.
        game.findViewById(R.id.navigation_places).performClick();
        Menu menu = navView.getMenu();
        assertNotNull(menu.findItem(R.id.navigation_hospital));
        assertNull(menu.findItem(R.id.navigation_places));
        assertEquals(R.id.navigation_home, controller.getCurrentDestination().getId());

        game.findViewById(R.id.navigation_hospital).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_hospital, controller.getCurrentDestination().getId());

        // Returning home also restores the first set of menu items.
        game.findViewById(R.id.navigation_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_home, controller.getCurrentDestination().getId());
        assertNotNull(navView.getMenu().findItem(R.id.navigation_places));
        assertNull(navView.getMenu().findItem(R.id.navigation_hospital));
    }
}
