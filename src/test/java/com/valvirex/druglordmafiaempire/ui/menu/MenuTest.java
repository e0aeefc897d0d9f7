/*
 * Drives the game screen's menu and exit buttons under Robolectric and checks where each tap
 * leads: which dialog is shown or gone, which navigation destination is current, what the shared
 * game state holds and whether the activity finishes. setUp installs a fresh GameData as the
 * app-wide AppFlags.defaults. Each test sets fields on it before launch, so the screen starts from
 * values the test chose. Dialogs are found by their fragment tags and polled with until, because
 * clicks only post fragment transactions and navigation to the main looper. tearDown closes the
 * game databases and releases the shared music player so no test inherits the previous one's.
 */
package com.valvirex.druglordmafiaempire.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.core.AuthenticatorProvider;
import app.core.BackgroundMusic;
import app.core.DefaultGamesAuthenticator;
import app.core.ScoreSubmitter;
import app.data.AppFlags;
import app.data.GameData;
import app.gamedata.NewGameHelper;
import app.gamedata.SecurePreferences;

import com.valvirex.druglordmafiaempire.MainActivity;
import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.StartActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import testing.TestKeyStore;
import ui.dialog.ExitDialog;
import ui.dialog.LeaderboardDialog;
import ui.dialog.MenuDialog;
import ui.dialog.SettingsDialogFragment;

/** The HUD's menu (new game, settings, leaderboard, tutorial, close) and exit buttons. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * The application context, used to open the game's secure storage.
     */
    private Context app;
    /**
     * Tests set fields on this object before launch and read them after taps, for as long as it is
     * still the one held in AppFlags.defaults.
     */
    private GameData state;
    /**
     * The activity under test, set by launch or by a test that builds one itself.
     */
    private MainActivity game;

    @Before
    public void setUp() {
        TestKeyStore.install();
        app = RuntimeEnvironment.getApplication();
        // Installing it as AppFlags.defaults makes the activity and the test work on the same
        // object until code puts another in its place.
        state = new GameData(null);
        AppFlags.defaults = state;
        // The background music is a short tone that the media player stand-in of Robolectric plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // ScoreSubmitter.posted is static, so without clearing it, scores posted in an earlier
        // test would still be there when the leaderboard test reads it.
        ScoreSubmitter.posted.clear();
    }

    @After
    public void tearDown() {
        // Closing every database makes the next test's activity open its own instead of reusing
        // one opened under this test's application.
        NewGameHelper.closeAllDatabases();
        // BackgroundMusic.mediaPlayer is static; releasing it and setting it to null keeps the
        // next test's checks from seeing this test's player.
        if (BackgroundMusic.mediaPlayer != null) {
            BackgroundMusic.mediaPlayer.release();
            BackgroundMusic.mediaPlayer = null;
        }
    }

    /**
     * Polls condition up to 250 times. Each pass advances the main looper's clock by 20 ms,
     * running whatever became due, then sleeps 20 ms of real time so work on other threads can
     * post back. That gives about five seconds of each before fail names what never happened. The
     * condition is first read after one advance, so the work a tap posted has always had a chance
     * to run.
     */
    private static void until(String what, BooleanSupplier condition) {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
        fail("never happened: " + what);
    }

    /**
     * Saving first puts the test's state into the game's storage, so an activity that reads the
     * saved game at start finds these values. setup runs create, start and resume, and idle runs
     * what they posted.
     */
    private void launch() {
        new SecurePreferences(app).save();
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pending transactions are executed so that a dialog shown or dismissed by a click that just
     * ran is visible to findFragmentByTag. The result is null when no fragment has the tag.
     */
    private DialogFragment dialog(String tag) {
        FragmentManager fm = game.getSupportFragmentManager();
        fm.executePendingTransactions();
        return (DialogFragment) fm.findFragmentByTag(tag);
    }

    /**
     * requireView throws if the dialog has no view yet, so callers wait for the view first; idling
     * afterwards runs what the click posted.
     */
    private void tapIn(DialogFragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The wait needs both the fragment and its view, because tapIn looks the button up inside that
     * view.
     */
    private MenuDialog openMenu() {
        game.findViewById(R.id.btnMenu).performClick();
        until("menu shown", () -> dialog("MenuDialog") instanceof MenuDialog && dialog("MenuDialog").getView() != null);
        return (MenuDialog) dialog("MenuDialog");
    }

    /**
     * The controller of the activity's navigation host; its current destination tells which screen
     * a menu job left open.
     */
    private NavController nav() {
        return Navigation.findNavController(game, R.id.nav_host_fragment_activity_main);
    }

    @Test
    public void eachMenuButtonOpensItsOwnJob() {
        launch();

        // Each job is started from a freshly opened menu, and each null check that follows shows
        // the job also dismissed the menu.
        tapIn(openMenu(), R.id.btnSettings);
        until("settings shown", () -> dialog("SettingsDialog") instanceof SettingsDialogFragment);
        assertNull(dialog("MenuDialog"));
        tapIn(dialog("SettingsDialog"), R.id.btnClose);
        until("settings closed", () -> dialog("SettingsDialog") == null);

        tapIn(openMenu(), R.id.btnLeaderBoard);
        until("leaderboard shown", () -> dialog("LeaderboardDialog") instanceof LeaderboardDialog);
        assertNull(dialog("MenuDialog"));
        // The leaderboard is a dialog over the current screen, so navigation stays at home.
        assertEquals(R.id.navigation_home, nav().getCurrentDestination().getId());
        tapIn(dialog("LeaderboardDialog"), R.id.btnClose);
        until("leaderboard closed", () -> dialog("LeaderboardDialog") == null);

        tapIn(openMenu(), R.id.btnTutorial);
        until("tutorial shown", () -> nav().getCurrentDestination().getId() == R.id.navigation_tutorial);
        assertNull(dialog("MenuDialog"));

        // A menu opened over the tutorial screen and then closed leaves that screen in place.
        tapIn(openMenu(), R.id.btnCloseMenu);
        until("menu closed", () -> dialog("MenuDialog") == null);
        assertEquals(R.id.navigation_tutorial, nav().getCurrentDestination().getId());

        // New game: the saved game is reset and the app starts over from the start screen.
        state.money = 987654L;
        // New game runs last because it finishes the activity; tapIn has already idled, so no wait
        // is needed. AppFlags.defaults is read rather than state, so the check holds whether the
        // reset rewrote this object or installed a new one.
        tapIn(openMenu(), R.id.btnNewGame);
        assertEquals(2000L, AppFlags.defaults.money);
        assertTrue(game.isFinishing());
        // getNextStartedActivity returns the intent the activity started, which must name the
        // start screen.
        Intent restart = shadowOf(game).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void musicOffStopsTheMusicAndStaysOffAfterARestart() {
        // Both flags are 1 before launch, so the game starts with music playing.
        state.musicOnOff = 1;
        state.soundOnOff = 1;
        launch();
        assertNotNull(BackgroundMusic.mediaPlayer);
        assertTrue(BackgroundMusic.mediaPlayer.isPlaying());

        tapIn(openMenu(), R.id.btnSettings);
        until("settings shown", () -> dialog("SettingsDialog") != null);
        SettingsDialogFragment settings = (SettingsDialogFragment) dialog("SettingsDialog");
        CompoundButton music = settings.requireView().findViewById(R.id.switchMusic);
        CompoundButton sound = settings.requireView().findViewById(R.id.switchSound);
        assertTrue(music.isChecked());
        music.setChecked(false);
        sound.setChecked(false);
        // Nothing idles between the switch changes and these checks, so the switch's listener must
        // stop and drop the player, store 0 and relabel the switch synchronously.
        assertNull(BackgroundMusic.mediaPlayer);
        assertEquals(0, state.musicOnOff);
        assertEquals("Off", music.getText().toString());

        // A restart: the state comes back from storage and no music starts.
        game.finish();
        // The finish is idled through, the databases are closed and a blank GameData replaces the
        // shared one, so any value seen after the new activity starts must have come from storage.
        shadowOf(Looper.getMainLooper()).idle();
        NewGameHelper.closeAllDatabases();
        AppFlags.defaults = new GameData(null);
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, AppFlags.defaults.musicOnOff);
        assertEquals(0, AppFlags.defaults.soundOnOff);
        assertNull(BackgroundMusic.mediaPlayer);

        // And on again: the music plays at once.
        tapIn(openMenu(), R.id.btnSettings);
        until("settings shown", () -> dialog("SettingsDialog") != null);
        CompoundButton musicAgain = dialog("SettingsDialog").requireView().findViewById(R.id.switchMusic);
        assertFalse(musicAgain.isChecked());
        musicAgain.setChecked(true);
        assertTrue(BackgroundMusic.mediaPlayer.isPlaying());
        // Read through AppFlags.defaults because the blank object installed for the restart, not
        // the original state, is what the game now uses.
        assertEquals(1, AppFlags.defaults.musicOnOff);
    }

    @Test
    public void theTutorialReturnsHome() {
        launch();
        tapIn(openMenu(), R.id.btnTutorial);
        until("tutorial shown", () -> nav().getCurrentDestination().getId() == R.id.navigation_tutorial);
        // The tutorial is a navigation screen rather than a dialog, so its OK button is found on
        // the activity.
        game.findViewById(R.id.btnTutorialOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_home, nav().getCurrentDestination().getId());
    }

    @Test
    public void aPostedScoreReachesTheLeaderboardStandIn() {
        // The test does not rebuild the score from these fields. It takes computeScore's own
        // result and checks that the label and the posted entries carry that same number.
        state.money = 5000L;
        state.bank = 3000L;
        state.currentDay = 10;
        state.lifestyle = 20;
        state.respect = 30;
        state.rank = 50;
        state.health = 80;
        launch();
        tapIn(openMenu(), R.id.btnLeaderBoard);
        until("leaderboard shown", () -> dialog("LeaderboardDialog") != null && dialog("LeaderboardDialog").getView() != null);
        LeaderboardDialog board = (LeaderboardDialog) dialog("LeaderboardDialog");
        long score = board.computeScore();
        assertEquals("Your Score: " + score, board.getBinding().tvScore.getText().toString());

        tapIn(board, R.id.btnPostScore);
        // ScoreSubmitter.posted is keyed by leaderboard id, so the normal board's id must hold the
        // score just sent.
        assertEquals(Long.valueOf(score), ScoreSubmitter.posted.get(state.leaderBoardNormalID));
        // A premium game posts to the premium board.
        state.premium = 1;
        // premium is changed on the shared state while the dialog stays open, so the board a post
        // goes to is decided at tap time.
        tapIn(board, R.id.btnPostScore);
        assertEquals(Long.valueOf(score), ScoreSubmitter.posted.get(state.leaderBoardPremiumID));

        // The boards open through the stand-in's intent; sign-in asks the stand-in, which signs nobody in.
        tapIn(board, R.id.btnOpenLeaderboard);
        // Polled because the intent may be started after an asynchronous step; each poll consumes
        // one started intent until one carries the show-all action.
        until("leaderboards opened", () -> {
            Intent next = shadowOf(game).getNextStartedActivity();
            return next != null && ScoreSubmitter.SHOW_ALL_LEADERBOARDS.equals(next.getAction());
        });
        // Comparing signInRequests with its value before the tap keeps the check independent of
        // any sign-in asked for at launch.
        DefaultGamesAuthenticator auth = (DefaultGamesAuthenticator) AuthenticatorProvider.cachedAuthenticator.get();
        int before = auth.signInRequests;
        tapIn(board, R.id.btnSignIn);
        assertEquals(before + 1, auth.signInRequests);
        // The sign-in button stays visible because the request signed nobody in.
        assertEquals(android.view.View.VISIBLE, board.getBinding().btnSignIn.getVisibility());
    }

    @Test
    public void exitNoClosesTheDialogAndYesClosesTheGame() {
        launch();
        // No must close only the dialog. Yes must finish the activity, which is checked without
        // waiting.
        game.findViewById(R.id.btnQuit).performClick();
        until("exit shown", () -> dialog("ExitDialog") instanceof ExitDialog);
        tapIn(dialog("ExitDialog"), R.id.btnNo);
        until("exit closed", () -> dialog("ExitDialog") == null);
        assertFalse(game.isFinishing());

        game.findViewById(R.id.btnQuit).performClick();
        until("exit shown", () -> dialog("ExitDialog") != null);
        tapIn(dialog("ExitDialog"), R.id.btnYes);
        assertTrue(game.isFinishing());
    }
}
