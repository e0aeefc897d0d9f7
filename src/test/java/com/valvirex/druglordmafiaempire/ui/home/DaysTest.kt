/*
 * Plays whole days on the game screen of `MainActivity`. It covers staying and flying, airport
 * checks with No-Scent, interest and income, loans falling due, ranks, rumours, the final day and
 * new games. `launch` saves the prepared state and starts the activity, which loads it back.
 * Helpers tap visible buttons, find dialogs by tag, and wait on the main looper while Room threads
 * work in real time. Random events are handled by retrying: `stayOneDay` repeats its tap and
 * returns home when enemies take the day. Databases are settled and closed around each test, and
 * the shared state and posted scores are reset, so tests don't leak into each other.
 */
package com.valvirex.druglordmafiaempire.ui.home

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.core.ScoreSubmitter
import app.data.AppFlags
import app.data.GameData
import app.game.entity.LoanEntity
import app.gamedata.NewGameHelper
import app.gamedata.SecurePreferences
import com.valvirex.druglordmafiaempire.MainActivity
import com.valvirex.druglordmafiaempire.R
import com.valvirex.druglordmafiaempire.StartActivity
import com.valvirex.druglordmafiaempire.data.BusinessDatabase
import com.valvirex.druglordmafiaempire.data.DruglabDatabase
import com.valvirex.druglordmafiaempire.data.LoanDatabase
import com.valvirex.druglordmafiaempire.data.PropertyDatabase
import com.valvirex.druglordmafiaempire.data.ShipperDatabase
import com.valvirex.druglordmafiaempire.data.ShippingDatabase
import com.valvirex.druglordmafiaempire.data.ShippingItemsDatabase
import com.valvirex.druglordmafiaempire.data.PocketDatabase
import com.valvirex.druglordmafiaempire.data.WeaponDatabase
import app.game.entity.PocketEntity
import app.game.entity.WeaponEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.valvirex.druglordmafiaempire.ui.enemy.EnemyFragment
import testing.RunningGame
import testing.TestKeyStore
import ui.dialog.GameOverDialog
import ui.dialog.LoanPaybackDialogFragment
import ui.dialog.NoScentDialog
import ui.dialog.OopsDialog
import ui.dialog.ProductSelectDialog
import ui.dialog.RumorDialog
import app.game.entity.ProductEntity
import com.valvirex.druglordmafiaempire.data.ProductDatabase

/**
 * The days of the game, played from the game screen: staying, travelling (and the airport check),
 * what a new day brings (interest, income, loans falling due, the score), the end of the game and
 * a new game.
 */
@RunWith(RobolectricTestRunner::class)
class DaysTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        TestKeyStore.install()
        app = RuntimeEnvironment.getApplication()
        NewGameHelper.closeAllDatabases()
        // Each test starts from a fresh shared state and an empty record of posted scores, so
        // score checks see only this test's posts.
        AppFlags.defaults = GameData()
        ScoreSubmitter.posted.clear()
    }

    @After
    fun tearDown() {
        // Teardown settles first, for the reason given on `settle`, then closes the databases and
        // resets the shared state for the next test.
        settle()
        NewGameHelper.closeAllDatabases()
        AppFlags.defaults = GameData()
    }

    /** Runs the main looper until [check] holds, letting the database and IO threads finish (20 s at most). */
    private fun waitUntil(what: String, check: () -> Boolean) {
        repeat(1000) {
            // `idle()` alone doesn't wait for background threads; the real sleep gives them time.
            // The check runs right after each idle, so results they posted back are seen.
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /**
     * Lets the game's background work finish opening its databases: Room deadlocks when a database
     * is closed (tearDown, a new game) while another thread is still opening it.
     */
    private fun settle() {
        repeat(25) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Asking each open instance for its writable database waits for any open still in progress
        // to finish. Instances never created are null and are skipped by the safe calls.
        listOf(BusinessDatabase.INSTANCE, DruglabDatabase.INSTANCE, LoanDatabase.INSTANCE, PocketDatabase.INSTANCE,
            ProductDatabase.INSTANCE, PropertyDatabase.INSTANCE, ShipperDatabase.INSTANCE, ShippingDatabase.INSTANCE,
            ShippingItemsDatabase.INSTANCE, WeaponDatabase.INSTANCE).forEach { it?.openHelper?.writableDatabase }
    }

    /** Stores [state] the way the game saves it, then starts the game screen, which loads it back. */
    private fun launch(state: GameData.() -> Unit): MainActivity {
        // The lambda runs with the shared defaults as its receiver, so bare field names in each
        // test set the state that is then saved.
        AppFlags.defaults.state()
        SecurePreferences(app).save()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A home fragment with a view means the game screen has been created and shown.
        waitUntil("the home screen") { homeOrNull(activity)?.view != null }
        return activity
    }

    private fun homeOrNull(activity: MainActivity): HomeFragment? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        // Only a HomeFragment still added counts, so one being removed is never returned.
        return host.childFragmentManager.fragments.firstOrNull { it is HomeFragment && it.isAdded } as HomeFragment?
    }

    private fun home(activity: MainActivity) = homeOrNull(activity)!!

    private fun destination(activity: MainActivity) =
        Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main).currentDestination!!.id

    /** One time in six the enemies come instead (the code's own roll): then back to the game screen. */
    private fun backHomeIfEnemiesCame(activity: MainActivity) {
        if (destination(activity) == R.id.navigation_enemy) {
            // Navigating straight home skips the fight, so a test can keep stepping through days.
            Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_home)
            waitUntil("the home screen again") { homeOrNull(activity)?.view != null }
        }
    }

    private fun <T : Fragment> shown(manager: FragmentManager, tag: String): T? {
        @Suppress("UNCHECKED_CAST")
        return manager.findFragmentByTag(tag) as T?
    }

    private fun tap(root: View, id: Int) {
        val view = root.findViewById<View>(id)
        assertNotNull(view)
        // Requiring VISIBLE makes a hidden button fail the test instead of being clicked unseen.
        assertEquals(View.VISIBLE, view.visibility)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps "stay here" until the day moves on (the enemies take the day one time in six). */
    private fun stayOneDay(activity: MainActivity) {
        val day = AppFlags.defaults.currentDay
        // Up to 30 attempts; a day counts only when `currentDay` is exactly one more than before.
        for (attempt in 1..30) {
            tap(home(activity).requireView(), R.id.btnStayHere)
            if (AppFlags.defaults.currentDay == day + 1) return
            backHomeIfEnemiesCame(activity)
        }
        fail("the day never moved on")
    }

    /** Opens the travel dialog and taps the fly button of [city]'s row. */
    private fun flyTo(activity: MainActivity, city: String): ProductSelectDialog {
        val fragment = home(activity)
        tap(fragment.requireView(), R.id.btnFlyAway)
        val dialog = shown<ProductSelectDialog>(fragment.parentFragmentManager, "FlyAwayDialog")
        assertNotNull("the travel dialog", dialog)
        val list = dialog!!.binding.recyclerCity
        waitUntil("the cities listed") { (list.adapter?.itemCount ?: 0) > 0 }
        // Measuring 1080 wide and 20000 tall gives every city row a child view. A RecyclerView has
        // children only for the rows it lays out, so a short list would miss cities further down.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val row = rows.firstOrNull { (it.findViewById<TextView>(R.id.tvCityName)).text.toString() == city }
            ?: throw AssertionError("no row of " + city + " among " + rows.map { it.findViewById<TextView>(R.id.tvCityName).text } + " items " + list.adapter!!.itemCount)
        row.findViewById<ImageView>(R.id.btnFlyAway).performClick()
        // Either the trip completes and the city changes, or the No-Scent dialog appears and holds
        // the trip.
        waitUntil("the pockets' count") { AppFlags.defaults.currentCity == city || fragment.childFragmentManager.findFragmentByTag("NoScentDialog") != null }
        return dialog!!
    }

    @Test
    fun travelToAnotherCityAndBack() {
        val activity = launch {
            currentCity = "Austin, USA"; money = 10000L; currentDay = 1; maxDays = 50
        }

        val dialog = flyTo(activity, "Detroit, USA")
        assertEquals("Detroit, USA", AppFlags.defaults.currentCity)
        // One flight costs 102 and one day, and the travel dialog closes afterwards.
        assertEquals(10000L - 102, AppFlags.defaults.money)
        assertEquals(2, AppFlags.defaults.currentDay)
        assertFalse(dialog.isAdded)
        backHomeIfEnemiesCame(activity)

        flyTo(activity, "Austin, USA")
        assertEquals("Austin, USA", AppFlags.defaults.currentCity)
        // The return flight costs another 102: 10000 − 204 = 9796, and day 3 of 50 appears in the
        // HUD.
        assertEquals(10000L - 102 - 102, AppFlags.defaults.money)
        assertEquals(3, AppFlags.defaults.currentDay)
        assertEquals("3/50", activity.findViewById<TextView>(R.id.tvDay).text.toString())
    }

    @Test
    fun aDayPassesWithInterestAndIncomeAndThePostedScore() {
        // day 10 also asks for a review: with no Play Store here the request fails and nothing shows
        val activity = launch {
            money = 1000L; bank = 10000L; bankInvestRate = 2; dailyIncome = 500L; currentDay = 9; maxDays = 50
            rank = 1; health = 100
        }
        val market = ProductDatabase.instance(app).getProductDao()
        // The whole seeded market is awaited, so the day's price update covers every row.
        waitUntil("the seeded market") { runBlocking { market.getAllItems() }.size == 255 }

        stayOneDay(activity)

        val state = AppFlags.defaults
        assertEquals(10, state.currentDay)
        // The bank grows from 10000 by 200 to 10200, and cash goes from 1000 plus income 500 to
        // 1500.
        assertEquals(10200L, state.bank)
        assertEquals(1500L, state.money)
        assertEquals("10/50", activity.findViewById<TextView>(R.id.tvDay).text.toString())
        // each market price moved within its product's range (a rumor may take one out of it)
        waitUntil("the day's prices") { runBlocking { market.getAllItems() }.all { it.lastPrice > 0 } }
        for (p in runBlocking { market.getAllItems() }) assertTrue("$p", p.rumor == 1 || p.currentPrice in p.minPrice..p.maxPrice)
        // ((1500 + 10200 + 500) / 10 + 0 + 0) * rank 1 / 100 + health 100
        assertEquals(112L, ScoreSubmitter.posted[state.leaderBoardNormalID])
        // what the day changed is saved
        AppFlags.defaults = GameData()
        // Reloading into a fresh `GameData` reads only what was stored.
        SecurePreferences(app).load()
        assertEquals(10, AppFlags.defaults.currentDay)
        assertEquals(10200L, AppFlags.defaults.bank)
    }

    private fun setLoan(name: String, change: LoanEntity.() -> Unit) {
        val dao = LoanDatabase.instance(app).getLoanDao()
        var rows: List<LoanEntity>? = null
        // `observeForever` keeps `rows` at the latest list. Waiting until the changed loan appears
        // there shows the update reached the database.
        dao.observeLoans().observeForever { rows = it }
        waitUntil("the seeded loans") { rows?.any { it.name == name } == true }
        val loan = rows!!.first { it.name == name }
        loan.change()
        runBlocking { dao.updateLoan(loan) }
        waitUntil("the loan stored") { rows!!.first { it.name == name } == loan }
    }

    @Test
    fun aLoanFallsDueAndIsPaidBack() {
        val activity = launch {
            money = 5000L; debt = 1000; currentDay = 1; maxDays = 50; loansPremium = 1
        }
        // With one day left, the next day brings the loan due.
        setLoan("John") { debt = 1000; daysLeft = 1 }

        stayOneDay(activity)
        val fragment = home(activity)
        waitUntil("the pay-back dialog") { shown<LoanPaybackDialogFragment>(fragment.childFragmentManager, "LoanNeedPayBackDialog")?.view != null }
        val dialog = shown<LoanPaybackDialogFragment>(fragment.childFragmentManager, "LoanNeedPayBackDialog")!!
        // John's rate 20 has added a fifth to the debt on the way
        assertEquals(1200, AppFlags.defaults.debt)
        // 1000 plus a fifth of it, 1000 / 5 = 200, makes 1200. Repaying leaves 5000 − 1200 = 3800,
        // both in memory and in storage.
        assertEquals(1200, dialog.loan.debt)

        tap(dialog.requireView(), R.id.btnLoanPayBack)
        waitUntil("the loan paid") { AppFlags.defaults.debt == 0 }
        assertEquals(5000L - 1200, AppFlags.defaults.money)
        RunningGame.assertHudIsCurrent(activity, R.id.tvMoney, R.id.tvDebt)
        assertEquals(5000L - 1200, RunningGame.stored(app).money)
        assertEquals(0, RunningGame.stored(app).debt)
        assertFalse(dialog.isAdded)
        // the loans never taken (debt 0) are not due: no further pay-back dialog
        assertNull(shown<LoanPaybackDialogFragment>(fragment.childFragmentManager, "LoanNeedPayBackDialog")?.takeIf { it.isAdded })
    }

    @Test
    fun aLoanOverdueAndRefusedDayAfterDayCostsHealthDoublesTheLessonAndCanEndTheGame() {
        val activity = launch {
            money = 10L; debt = 1000; health = 28; currentDay = 5; maxDays = 50; loansPremium = 1
        }
        setLoan("John") { debt = 1000; daysLeft = 0 }

        // Each day at home shows that day's loan: John's rate 20 adds a fifth, and from two days
        // late each refusal costs the lesson (it starts at 4), which then doubles.
        var debt = 1000
        var health = 28
        var lesson = 4
        for (late in 1..4) {
            stayOneDay(activity)
            // With integer division, the debt goes 1000 → 1200 → 1440 → 1728 → 2073.
            debt += debt / 5
            val fragment = home(activity)
            waitUntil("the pay-back dialog, $late days late") { shown<LoanPaybackDialogFragment>(fragment.childFragmentManager, "LoanNeedPayBackDialog")?.view != null }
            val dialog = shown<LoanPaybackDialogFragment>(fragment.childFragmentManager, "LoanNeedPayBackDialog")!!
            // Days left keep counting below zero, from −1 on the first late day to −4 on the
            // fourth.
            assertEquals(-late, dialog.loan.daysLeft)
            assertEquals(debt, dialog.loan.debt)
            assertEquals(debt, AppFlags.defaults.debt)
            // too little money: no pay-back button
            assertEquals(View.INVISIBLE, dialog.requireView().findViewById<View>(R.id.btnLoanPayBack).visibility)

            tap(dialog.requireView(), R.id.btnLoanDontPayBack)
            if (late >= 2) {
                health -= lesson
                // The first late day costs nothing. Health then goes 28 → 24 → 16 → 0 as the
                // lesson grows 4 → 8 → 16 → 32.
                lesson *= 2
            }
            assertEquals(health, AppFlags.defaults.health)
            assertEquals(lesson, dialog.loan.teachAmount)
        }
        // The fourth refusal brings health to exactly 0, and the game-over dialog is shown.
        assertEquals(0, health)
        assertNotNull(shown<GameOverDialog>(home(activity).childFragmentManager, "GameOverDialog"))
    }

    @Test
    fun aRankIsReachedAfterFourDaysInItsBracketAndAddsDays() {
        val activity = launch {
            money = 60000L; rank = 1; maxRank = 1; rankDay = 0; currentDay = 1; maxDays = 50
        }
        repeat(3) { stayOneDay(activity) }
        // Three days in the bracket aren't enough: the rank stays 1.
        assertEquals(1, AppFlags.defaults.rank)

        stayOneDay(activity)
        assertEquals(2, AppFlags.defaults.rank)
        // The fourth day raises the rank to 2 and adds 5 days (50 to 55), and the HUD shows the
        // new rank's title.
        assertEquals(55, AppFlags.defaults.maxDays)
        assertEquals("Operator", activity.findViewById<TextView>(R.id.tvRank).text.toString())
    }

    @Test
    fun aRumourShowsAndChangesThatProductsPrice() {
        val activity = launch { money = 1000L; currentDay = 1; maxDays = 200 }
        var rumour: RumorDialog? = null
        // Up to 40 days are tried; after each one, `settle` lets a rumour dialog be added before
        // it is looked for.
        for (day in 1..40) {
            stayOneDay(activity)
            // this day's rumour, if any, is shown before the next day drops it from the list
            settle()
            rumour = shown(home(activity).childFragmentManager, "RumorDialog")
            if (rumour != null) break
        }
        assertNotNull("no rumour in 40 days (one day in three has one)", rumour)
        waitUntil("the rumour shown") { rumour!!.view != null }
        val drug = rumour!!.spyName
        val city = rumour.rumorTarget
        assertTrue(rumour.requireView().findViewById<TextView>(R.id.tvRumor).text.contains(city))
        // The last entry for this drug and city is the rumour just shown; its third part holds the
        // factor and the kind.
        val (factor, kind) = AppFlags.defaults.rumorsList.last { it.first == drug && it.second == city }.third
        assertEquals(kind, rumour.rumorSubject)

        var product: ProductEntity? = null
        ProductDatabase.instance(app).getProductDao().getItemsByCityAndName(drug, city).observeForever { product = it }
        waitUntil("the rumour's price stored") { product?.rumor == 1 }
        // A scare takes the product's maximum price times the factor, and any other kind takes the
        // minimum price divided by it, both cut to an int.
        val expected = if (kind == "Scare") (product!!.maxPrice * factor).toInt() else (product!!.minPrice / factor).toInt()
        assertEquals(expected, product!!.currentPrice)

        tap(rumour.requireView(), R.id.btnRumorOk)
        assertFalse(rumour.isAdded)
    }

    @Test
    fun theLastDayEndsTheGame() {
        val activity = launch {
            money = 1000L; currentDay = 50; maxDays = 50; premium = 0
        }
        // On day 50 of 50 the game isn't over yet; one more day passes the last one.
        assertNull(shown<GameOverDialog>(home(activity).childFragmentManager, "GameOverDialog"))

        stayOneDay(activity)

        val dialog = shown<GameOverDialog>(home(activity).childFragmentManager, "GameOverDialog")
        assertNotNull(dialog)
        waitUntil("the game-over dialog") { dialog!!.view != null }
        assertTrue(dialog!!.requireView().findViewById<TextView>(R.id.tvFinalScore).text.startsWith("Your score: "))
        // The score posted to the normal leaderboard must equal what the dialog computed.
        assertEquals(dialog.calculateScore(), ScoreSubmitter.posted[AppFlags.defaults.leaderBoardNormalID])
    }

    @Test
    fun aNewGameResetsTheStateAndTheDatabasesAndRestarts() {
        val activity = launch {
            // Day 60 is already past the 50 allowed, so the game-over dialog is shown at launch.
            money = 99999L; currentDay = 60; maxDays = 50; currentCity = "Paris, France"; health = 30
        }
        // The loan database file must exist first, so that its later removal proves something.
        waitUntil("the seeded loans") { app.getDatabasePath("loan_database").exists() }
        val fragment = home(activity)
        val dialog = shown<GameOverDialog>(fragment.childFragmentManager, "GameOverDialog")!!
        waitUntil("the game-over dialog") { dialog.view != null }

        settle()
        // Starting a new game closes the databases, which is why `settle` runs just before this
        // tap.
        tap(dialog.requireView(), R.id.btnNewGame)

        val state = AppFlags.defaults
        assertEquals(2000L, state.money)
        assertEquals(1, state.currentDay)
        assertEquals(50, state.maxDays)
        assertEquals(100, state.health)
        assertEquals("Austin, USA", state.currentCity)
        // After a new game the loan database instance is dropped and its file is removed.
        assertNull(LoanDatabase.INSTANCE)
        waitUntil("the database files gone") { !app.getDatabasePath("loan_database").exists() }
        assertTrue(SecurePreferences(app).preferences.getBoolean("isNewGame", false))
        // The new game hands over to `StartActivity` and finishes the game screen.
        assertEquals(StartActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aNewGameFromTheMenuResetsTheStateAndRestarts() {
        // Premium 1 is set so the test can check that the new game stores it back as 0.
        val activity = launch { money = 99999L; currentDay = 20; maxDays = 50; premium = 1 }
        tap(activity.window.decorView, R.id.btnMenu)
        val menu = shown<DialogFragment>(activity.supportFragmentManager, "MenuDialog")!!
        waitUntil("the menu") { menu.view != null }

        settle()
        tap(menu.requireView(), R.id.btnNewGame)

        assertEquals(2000L, AppFlags.defaults.money)
        assertEquals(1, AppFlags.defaults.currentDay)
        // Replacing the defaults and loading again checks what the new game stored, not what
        // stayed in memory.
        AppFlags.defaults = GameData()
        SecurePreferences(app).load()
        assertEquals(0, AppFlags.defaults.premium)
        assertEquals(2000L, AppFlags.defaults.money)
        assertEquals(StartActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun overCapacityTheTravelIsRefused() {
        val activity = launch {
            money = 10000L; capacity = 10; inventoryAmount = 11
        }
        val fragment = home(activity)
        tap(fragment.requireView(), R.id.btnFlyAway)
        // 11 units against a capacity of 10 bring up the Oops dialog instead of the travel dialog.
        assertNotNull(shown<OopsDialog>(fragment.parentFragmentManager, "OopsDialog"))
        assertNull(shown<ProductSelectDialog>(fragment.parentFragmentManager, "FlyAwayDialog"))
    }

    /** Puts [quantity] of a drug in the pockets and [cans] cans of No-Scent in the weapon stock. */
    private fun carry(quantity: Int, cans: Int) {
        // One pocket row of `quantity` units is stored directly, without buying.
        runBlocking { PocketDatabase.instance(app).getPocketDao().insertPockets(arrayOf(PocketEntity(0, 100, quantity, 100 * quantity, quantity, 100, "Weed"))) }
        val weapons = WeaponDatabase.instance(app).getWeaponDao()
        var rows: List<WeaponEntity>? = null
        weapons.getAllProducts().observeForever { rows = it }
        waitUntil("the seeded weapons") { rows?.any { it.name == "Can of No-Scent" } == true }
        val can = rows!!.first { it.name == "Can of No-Scent" }
        can.amount = cans
        runBlocking { weapons.updateProduct(can) }
        waitUntil("the cans stored") { rows!!.first { it.name == "Can of No-Scent" }.amount == cans }
    }

    private fun noScentDialog(activity: MainActivity): NoScentDialog {
        val fragment = home(activity)
        waitUntil("the No-Scent dialog") {
            val dialog = shown<NoScentDialog>(fragment.childFragmentManager, "NoScentDialog")
            // The dialog fills in its suggested count after its view exists, so the text must also
            // be non-empty.
            dialog?.view != null && dialog.binding.noScentDialogAmountText.text.toString().isNotEmpty()
        }
        return shown(fragment.childFragmentManager, "NoScentDialog")!!
    }

    @Test
    fun withDrugsAndEnoughNoScentTheTripGoesThrough() {
        val activity = launch {
            currentCity = "Austin, USA"; money = 10000L; currentDay = 1; maxDays = 50; capacity = 200; inventoryAmount = 150
        }
        carry(150, 5)

        flyTo(activity, "Detroit, USA")
        val dialog = noScentDialog(activity)
        // 150 units need two cans; both are offered
        assertEquals("2", dialog.binding.noScentDialogAmountText.text.toString())
        dialog.binding.noScentDialogAmountText.setText("99999999999")
        // An oversized number is flagged in the field; the suggested 2 is then typed back.
        assertEquals("The value is not a valid number.", dialog.binding.noScentDialogAmountText.error?.toString())
        dialog.binding.noScentDialogAmountText.setText("2")
        tap(dialog.requireView(), R.id.btnNoScentUseItem)

        waitUntil("the trip") { AppFlags.defaults.currentCity == "Detroit, USA" }
        assertEquals(10000L - 102, AppFlags.defaults.money)
        assertEquals(2, AppFlags.defaults.currentDay)
        // With enough cans the drugs go undetected, and the trip costs the usual 102 and one day.
        assertFalse(AppFlags.defaults.drugsDetected)
    }

    @Test
    fun withDrugsAndTooFewCansTheAirportSecurityComes() {
        val activity = launch {
            currentCity = "Austin, USA"; money = 10000L; currentDay = 1; maxDays = 50; capacity = 200; inventoryAmount = 150
            // The very high health lets the player survive the fight that follows.
            health = 100000
        }
        carry(150, 1)

        flyTo(activity, "Detroit, USA")
        val dialog = noScentDialog(activity)
        // Only one can is held, so the dialog offers just that one.
        assertEquals("1", dialog.binding.noScentDialogAmountText.text.toString())
        tap(dialog.requireView(), R.id.btnNoScentUseItem)

        waitUntil("the enemy screen") { destination(activity) == R.id.navigation_enemy }
        assertTrue(AppFlags.defaults.drugsDetected)
        assertEquals("Detroit, USA", AppFlags.defaults.citySelected)
        assertEquals(102, AppFlags.defaults.citySelectedPrice)
        // The trip is held: the destination and its fare wait in the selected-city fields while
        // the current city stays unchanged, in memory and in storage.
        assertEquals("Austin, USA", AppFlags.defaults.currentCity)
        assertEquals("Austin, USA", RunningGame.stored(app).currentCity)

        // Once the enemy screen is closed the trip goes on: the fare is charged once, both stored.
        val enemy = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment as EnemyFragment
        var tries = 0
        // running away succeeds one time in five; the fight buttons then give way to Close
        while (enemy.binding!!.btnRun.visibility == View.VISIBLE && tries++ < 200) tap(enemy.requireView(), R.id.btnRun)
        tap(enemy.requireView(), R.id.btnClose)
        waitUntil("the home screen again") { homeOrNull(activity)?.view != null }
        Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_home)
        waitUntil("the home screen once more") { homeOrNull(activity)?.view != null }
        // Both memory and storage must show the arrival and a single fare of 102 taken from 10000.
        for (state in listOf(AppFlags.defaults, RunningGame.stored(app))) {
            assertEquals("Detroit, USA", state.currentCity)
            assertEquals(10000L - 102, state.money)
        }
    }
}
