/*
 * Checks the premium screen's buttons against BillingConnector, whose purchases the tests set with
 * markPurchased and clear before and after each test. A tap grants something only when the
 * connector holds that product as bought. For premium, the grant means a new game through the
 * start screen, which must apply the premium starting values and store the flag. Between steps
 * AppFlags.defaults is replaced with a blank GameData to act as a fresh process, so any value that
 * survives must come from SecurePreferences.
 */
package com.valvirex.druglordmafiaempire.ui.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;

import app.data.AppFlags;
import app.data.GameData;
import app.gamedata.SecurePreferences;

import billing.BillingConnector;

import com.valvirex.druglordmafiaempire.MainActivity;
import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.TestKeyStore;

/** The premium screen (jobs 41-43): purchases through the unpaid billing stand-in, premium restored at start, ad rewards. */
@RunWith(RobolectricTestRunner.class)
public class PremiumStoreTest {
    /**
     * The application context, used to open SecurePreferences.
     */
    private Context app;

    @Before
    public void setUp() {
        TestKeyStore.install();
        app = RuntimeEnvironment.getApplication();
        // A blank shared state and no purchases before each test; tearDown repeats both so nothing
        // bought or granted carries into another test.
        AppFlags.defaults = new GameData();
        BillingConnector.clearPurchases();
    }

    @After
    public void tearDown() {
        BillingConnector.clearPurchases();
        AppFlags.defaults = new GameData();
    }

    /**
     * Runs every task queued on the main looper, including those that clicks post.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The game screen with the premium screen open through the bottom navigation. */
    private Activity openPremium() {
        // The bottom-navigation tap selects the premium destination, and idle lets the navigation
        // commit before buttons are looked up.
        Activity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        game.findViewById(R.id.navigation_premium).performClick();
        idle();
        return game;
    }

    /**
     * Reads the raw "premium" int from storage, with 0 when it was never written, so the check
     * sees what was saved rather than the in-memory flag.
     */
    private static int storedPremium(Context context) {
        return new SecurePreferences(context).preferences.getInt("premium", 0);
    }

    @Test
    public void aPurchaseTapOnTheUnpaidStoreGrantsNothing() {
        Activity game = openPremium();
        GameData state = AppFlags.defaults;
        // Captured before the taps, so any grant would show as a change.
        long money = state.money;
        int maxDays = state.maxDays;

        // All three products are tapped while none is marked purchased.
        game.findViewById(R.id.btnPremiumBuy).performClick();
        game.findViewById(R.id.btn100MMoneyBuy).performClick();
        game.findViewById(R.id.btn200DaysBuy).performClick();
        idle();

        assertEquals(0, state.premium);
        assertEquals(money, state.money);
        assertEquals(maxDays, state.maxDays);
        assertEquals(0, storedPremium(app));
        assertTrue(!game.isFinishing());
    }

    @Test
    public void aBoughtPremiumStartsANewGameAndIsRestoredAtTheNextStart() {
        // Marked before the screen opens, so the premium tap finds the product owned.
        BillingConnector.markPurchased(AppFlags.defaults.premiumID);
        Activity game = openPremium();

        game.findViewById(R.id.btnPremiumBuy).performClick();
        idle();

        // "After a successful purchase, a new game will start!": the game screen gives way to the start screen.
        assertTrue(game.isFinishing());
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());

        // The next start (a fresh process) asks the store, which holds premium as bought.
        AppFlags.defaults = new GameData();
        // The start screen is built with the intent the game screen sent, as it would be
        // delivered.
        Robolectric.buildActivity(StartActivity.class, next).setup();
        idle();

        GameData state = AppFlags.defaults;
        // Besides the flag, the new game begins with these premium values, and the flag is written
        // to storage too.
        assertEquals(1, state.premium);
        assertEquals(150, state.maxDays);
        assertEquals(100000L, state.money);
        assertEquals(2, state.weaponPremium);
        assertEquals(10, state.bankInvestRate);
        assertEquals(95, state.shipper4SuccessRate);
        assertEquals(1, storedPremium(app));
        AppFlags.defaults = new GameData();
        // Loading into another blank state shows that maxDays 150 was saved and not only held in
        // memory.
        new SecurePreferences(app).load();
        assertEquals(150, AppFlags.defaults.maxDays);

        // Once the game screen has opened that game it is in progress: a later cold start keeps it.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // Progress is written into the premium game and saved, and then memory is wiped again
        // before the next start.
        AppFlags.defaults.money = 5_000_000L;
        AppFlags.defaults.currentDay = 40;
        new SecurePreferences(app).save();
        // Counted before the start; an unchanged count afterwards means the start showed no toast.
        int toasts = ShadowToast.shownToastCount();
        AppFlags.defaults = new GameData();
        AppFlags.enabled = true; // as a fresh process has it
        Robolectric.buildActivity(StartActivity.class).setup();
        idle();
        // The saved progress survives, so the start did not apply the bought premium a second time
        // as another new game.
        assertEquals(5_000_000L, AppFlags.defaults.money);
        assertEquals(40, AppFlags.defaults.currentDay);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void aBoughtMoneyPackAddsItsMoneyOnce() {
        // The one-million pack is owned before the screen opens.
        BillingConnector.markPurchased(AppFlags.defaults.money1M);
        Activity game = openPremium();
        GameData state = AppFlags.defaults;
        long money = state.money;

        game.findViewById(R.id.btn1MMoneyBuy).performClick();
        idle();
        assertEquals(money + 1000000L, state.money);
        // The money label groups digits the way String.format with "%,d" does in the default
        // locale, e.g. 1,100,000.
        assertEquals(String.format("%,d", money + 1000000L), ((TextView) game.findViewById(R.id.tvMoney)).getText().toString());

        // Consumed: the store holds it no more, so a second tap is unpaid.
        game.findViewById(R.id.btn1MMoneyBuy).performClick();
        idle();
        // A second tap leaves money unchanged, and loading from storage shows that the single
        // addition was saved.
        assertEquals(money + 1000000L, state.money);
        AppFlags.defaults = new GameData();
        new SecurePreferences(app).load();
        assertEquals(money + 1000000L, AppFlags.defaults.money);
    }

    @Test
    public void anAdRewardAddsTenThousandMoneyOrFiveDays() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Left before its ad has come, the premium screen keeps the ad for its next view.
        FragmentManager screens = game.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main).getChildFragmentManager();
        game.findViewById(R.id.navigation_premium).performClick();
        screens.executePendingTransactions();
        game.findViewById(R.id.navigation_home).performClick();
        screens.executePendingTransactions();
        idle();
        // The back press returns from home to the premium screen, which gets a new view; the ad
        // buttons below are found on that view.
        game.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // Money and days are read only after the navigation, so each reward is measured from here.
        GameData state = AppFlags.defaults;
        long money = state.money;
        int maxDays = state.maxDays;

        // Consent is not required, so the ads start and one loads: both ad buttons show.
        View btn10KMoney = game.findViewById(R.id.btn10KMoneyBuy);
        assertEquals(View.VISIBLE, btn10KMoney.getVisibility());
        // The money reward adds exactly 10000 and leaves the days alone.
        btn10KMoney.performClick();
        idle();
        assertEquals(money + 10000L, state.money);
        assertEquals(maxDays, state.maxDays);

        // After the ad is dismissed, the next one loads.
        View btn5Days = game.findViewById(R.id.btn5DaysBuy);
        assertEquals(View.VISIBLE, btn5Days.getVisibility());
        btn5Days.performClick();
        idle();
        assertEquals(maxDays + 5, state.maxDays);
        assertEquals(money + 10000L, state.money);
        // The day label reads currentDay/maxDays; for example, day 3 with maxDays 30 before the
        // reward would read "3/35".
        assertEquals(state.currentDay + "/" + (maxDays + 5), ((TextView) game.findViewById(R.id.tvDay)).getText().toString());
    }
}
