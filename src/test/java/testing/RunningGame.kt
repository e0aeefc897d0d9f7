/*
 * Wraps one started MainActivity and drives it as a player would. start resets the shared
 * AppFlags.defaults, saves it through SecurePreferences and only then builds the activity, so the
 * game begins from exactly the chosen state; stop closes the databases afterwards. Everything else
 * works by idling the main looper, with short sleeps, until a condition holds. waitUntil is the
 * core, and valueOf, row and dialog build on it to fetch LiveData values, list rows and dialog
 * fragments. stored swaps AppFlags.defaults out for a moment to read the saved copy without
 * disturbing the live one.
 */
package testing

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.data.AppFlags
import app.data.GameData
import app.game.entity.WeaponEntity
import app.gamedata.NewGameHelper
import app.gamedata.SecurePreferences
import com.valvirex.druglordmafiaempire.MainActivity
import com.valvirex.druglordmafiaempire.R
import com.valvirex.druglordmafiaempire.data.WeaponDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The game screen as a player meets it: MainActivity started from saved state (a first start seeds
 * every table), with helpers to wait for the databases' background work and to tap list rows and
 * dialog buttons.
 */
class RunningGame private constructor(val activity: MainActivity) {

    companion object {
        /** Saves [state] as the stored game and starts the game screen on it. */
        fun start(state: GameData.() -> Unit = {}): RunningGame {
            TestKeyStore.install()
            // This is done before the state is set up, so no database from an earlier start stays
            // open into this game.
            NewGameHelper.closeAllDatabases()
            // A fresh GameData replaces the shared state, and the caller's block then edits it in
            // place. For example, { money = 2000 } changes only money and leaves every other field
            // as a new GameData has it.
            AppFlags.defaults = GameData(null)
            AppFlags.defaults.state()
            // Saving before the activity is built means the game screen loads this state as the
            // stored game.
            SecurePreferences(RuntimeEnvironment.getApplication()).save()
            val game = RunningGame(Robolectric.buildActivity(MainActivity::class.java).setup().get())
            // The idle lets the activity's first database work post back before the test starts
            // tapping.
            game.idle()
            return game
        }

        /** Fails unless each HUD cell of [cells] already shows what a full redraw of the state shows. */
        @JvmStatic
        fun assertHudIsCurrent(activity: MainActivity, vararg cells: Int) {
            // Each entry pairs the cell's resource name with its text, so a failed comparison
            // names the cell that differs.
            fun texts() = cells.map { activity.resources.getResourceEntryName(it) + " " + activity.findViewById<android.widget.TextView>(it).text }
            val shown = texts()
            // updateAllViews redraws every cell from the state, so matching texts before and after
            // mean the screen was already current.
            activity.updateAllViews()
            assertEquals(texts(), shown)
        }

        /** What is stored for the game (what the home screen and a restart load). */
        fun stored(context: android.content.Context): GameData {
            val now = AppFlags.defaults
            // load() fills whatever AppFlags.defaults holds, so a blank object is put there. The
            // finally restores the live one even if loading throws, and the caller gets the loaded
            // object.
            AppFlags.defaults = GameData(null)
            try {
                SecurePreferences(context).load()
                return AppFlags.defaults
            } finally {
                AppFlags.defaults = now
            }
        }

        /** Goes home and back: the screen on display builds a new view for the same fragment, which is returned. */
        @JvmStatic
        fun homeAndBack(activity: MainActivity): Fragment {
            // The fragment on display is the nav host's primary navigation fragment; either !!
            // throws if it is missing.
            fun screen() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
                .childFragmentManager.primaryNavigationFragment!!
            val left = screen()
            activity.findViewById<View>(R.id.navigation_home).performClick()
            // Each step is idled so its navigation completes; back must return to the very same
            // fragment instance, which assertSame checks.
            shadowOf(Looper.getMainLooper()).idle()
            activity.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            assertSame(left, screen())
            return left
        }

        /** The drawable resource that the image view [id] of [screen] shows. */
        @JvmStatic
        fun image(screen: Fragment, id: Int) = shadowOf(screen.requireView().findViewById<android.widget.ImageView>(id).drawable).createdFromResId

        /** Closes the databases the game opened, so the next test opens its own files. */
        fun stop() {
            NewGameHelper.closeAllDatabases()
        }
    }

    val navController get() = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main)

    val navHost: Fragment get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!

    /** The fragment on screen. */
    val screen: Fragment get() = navHost.childFragmentManager.primaryNavigationFragment!!

    /** Runs what is queued on the main looper, giving background (Room, Dispatchers.IO) work time to post back. */
    fun idle(rounds: Int = 5) {
        // Five rounds of idling plus a 10 ms sleep give Room or Dispatchers.IO threads about 50 ms
        // to post results. The last idle runs whatever arrived during the final sleep.
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles until [done] holds (10 s at most). */
    fun waitUntil(what: String, done: () -> Boolean) {
        // 1000 rounds of 10 ms come to about 10 seconds. The idle runs before each check so posted
        // work is seen, and a condition already true returns without sleeping.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        // fail throws an AssertionError naming what was awaited.
        fail("waited in vain for: $what")
    }

    /** The latest value of [data], once it passes [check]. */
    fun <T> valueOf(data: LiveData<T>, check: (T) -> Boolean = { true }): T {
        var last: T? = null
        // observeForever hands over the current value at once if there is one, and each later one
        // as it is posted; last keeps only the most recent.
        val observer = Observer<T> { last = it }
        data.observeForever(observer)
        try {
            // A null value counts as no value yet, so a LiveData that only ever gives null or
            // values failing check waits the full 10 s and fails.
            waitUntil("a value of $data") { last != null && check(last!!) }
            return last!!
        } finally {
            // The observer is removed whether the wait succeeds or fails, so it never outlives the
            // call.
            data.removeObserver(observer)
        }
    }

    val weaponDao get() = WeaponDatabase.getDatabase(activity.application).getWeaponDao()

    /**
     * Without a check, the first value delivered is returned, which can predate a pending write;
     * callers pass a check where an amount must have changed.
     */
    fun weapon(name: String, check: (WeaponEntity) -> Boolean = { true }): WeaponEntity =
        valueOf(weaponDao.getProductByName(name), check)

    /** Waits for the first start's seeding of the weapon table. */
    fun awaitSeeded() {
        // Returns once the weapon list holds exactly 18 rows; a table that never reaches that size
        // makes this fail after the full wait.
        valueOf(weaponDao.getAllProducts()) { it.size == 18 }
    }

    fun tap(view: View) {
        view.performClick()
        // Idling after each click lets the click's posted and background work run before the
        // caller looks.
        idle()
    }

    fun tap(id: Int) = tap(activity.findViewById<View>(id))

    /** Taps the bottom navigation item [id]. */
    fun navigateByMenu(vararg ids: Int) {
        // Each id is tapped in turn, such as a menu item and then the item it reveals; the extra
        // idle lets the last navigation settle.
        for (id in ids) tap(id)
        idle()
    }

    /** The row of [recycler] whose [nameId] text is [name], scrolled into view. */
    fun row(recycler: RecyclerView, nameId: Int, name: String): View {
        var found: View? = null
        waitUntil("a row '$name'") {
            // With no adapter yet, this round fails and the scan is retried.
            val adapter = recycler.adapter ?: return@waitUntil false
            for (position in 0 until adapter.itemCount) {
                // Holders exist only for positions laid out, so each position is scrolled to and
                // the list is measured and laid out at a fixed 480 by 800 px before its holder is
                // looked for.
                recycler.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idle()
                recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
                recycler.layout(0, 0, 480, 800)
                // A position still without a holder is skipped in this round.
                val holder = recycler.findViewHolderForAdapterPosition(position) ?: continue
                val text = holder.itemView.findViewById<android.widget.TextView>(nameId)?.text?.toString()
                // The name must match exactly; the first matching position wins.
                if (text == name) {
                    found = holder.itemView
                    return@waitUntil true
                }
            }
            false
        }
        return found!!
    }

    /** The dialog shown under [tag] by the screen on display. */
    fun dialog(tag: String): DialogFragment {
        var shown: DialogFragment? = null
        waitUntil("dialog $tag") {
            // Waits until a fragment under this tag exists and its view has been created, so
            // requireView on the result succeeds. A fragment under the tag that is not a
            // DialogFragment makes the cast throw.
            shown = navHost.childFragmentManager.findFragmentByTag(tag) as DialogFragment?
            shown?.view != null
        }
        return shown!!
    }

    /**
     * True when no fragment holds the tag, whether it was never shown or was dismissed and
     * removed.
     */
    fun gone(tag: String): Boolean = navHost.childFragmentManager.findFragmentByTag(tag) == null

    /** What is stored for the game (what a restart would load). */
    fun stored(): GameData = stored(activity)
}
