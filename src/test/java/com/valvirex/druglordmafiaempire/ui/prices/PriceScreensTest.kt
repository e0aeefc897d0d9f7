/*
 * Opens the cities and prices screens from the running game and compares each list's rows with the
 * product rows read straight from the Room table. It does so first for the starting city or drug
 * and then for a tapped one. Table reads go through valueOf, which observes a LiveData until its
 * first answer. Every wait goes through waitUntil, which advances the main looper and sleeps so
 * Room's background threads can deliver. Each test also counts the view's lifecycle observers
 * before and after a choice, so a new query must replace the old one rather than add to it.
 */
package com.valvirex.druglordmafiaempire.ui.prices

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.data.AppFlags
import app.data.GameData
import app.gamedata.NewGameHelper
import app.game.entity.ProductEntity
import com.valvirex.druglordmafiaempire.MainActivity
import com.valvirex.druglordmafiaempire.R
import com.valvirex.druglordmafiaempire.data.ProductDatabase
import com.valvirex.druglordmafiaempire.ui.cities.CitiesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.RunningGame.Companion.homeAndBack
import testing.RunningGame.Companion.image
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The two price screens of the infos menu, from the running game: the cities screen lists the
 * chosen city's products and the prices screen the chosen drug in every city, with the prices and
 * quantities the product table holds.
 */
@RunWith(RobolectricTestRunner::class)
class PriceScreensTest {
    private lateinit var app: Application
    /**
     * Kept so tearDown can drive the activity through pause, stop and destroy.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var game: MainActivity

    @Before
    fun setUp() {
        testing.TestKeyStore.install()
        app = RuntimeEnvironment.getApplication()
        AppFlags.defaults = GameData(null)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        game = controller.get()
        // A new game seeds every city's market.
        waitUntil { cityProducts("Paris, France").isNotEmpty() }
    }

    @After
    fun tearDown() {
        // The activity is torn down and idled before the databases close, so nothing it posted
        // still uses them.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // As a new game does: close every database, so the next test opens its own.
        NewGameHelper.closeAllDatabases()
    }

    /**
     * The DAO of the same database instance the screens read.
     */
    private fun market() = ProductDatabase.instance(app).getProductDao()
    private fun cityProducts(city: String): List<ProductEntity> = valueOf(market().getItemsByCity(city)).orEmpty()
    private fun drugInCities(drug: String): List<ProductEntity> = valueOf(market().getItemsByName(drug)).orEmpty()

    /**
     * Observes forever because the test holds no lifecycle owner, and removes the observer once a
     * value arrives so the query stops running. Returns whatever arrived first, which may be null;
     * callers turn that into an empty list.
     */
    private fun <T> valueOf(live: LiveData<T>): T? {
        var value: T? = null
        var answered = false
        val observer = androidx.lifecycle.Observer<T> { value = it; answered = true }
        live.observeForever(observer)
        waitUntil { answered }
        live.removeObserver(observer)
        return value
    }

    /**
     * Wall-clock limit of 10 seconds. Each pass advances the looper 20 ms, checks, then sleeps 10
     * ms. On timeout, check throws IllegalStateException with "timed out", which waitShown
     * catches.
     */
    private fun waitUntil(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (what()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    private fun tap(id: Int) {
        game.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** How many observers watch the view of [fragment]: each live query the screen follows is one. */
    private fun observers(fragment: Fragment) = (fragment.viewLifecycleOwner.lifecycle as LifecycleRegistry).observerCount

    /**
     * The fragment the navigation host currently shows; the !! throws when there is none.
     */
    private fun screen(): Fragment =
        (game.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * An exact 1080 by 20000 pixel measure lets the RecyclerView lay out a child for every row
     * that fits in that height. Only laid-out children are returned, so a taller list would be cut
     * short.
     */
    private fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        return (0 until childCount).map { getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** What each price row shows: name (or city), price, quantity. */
    private fun shown(list: RecyclerView, first: Int): Set<List<String>> =
        list.rows().map { listOf(it.text(first), it.text(R.id.tvProductPrice), it.text(R.id.tvProductQuantity)) }.toSet()

    /**
     * Retries until the rows match. On timeout, the IllegalStateException is replaced by
     * assertEquals against the last rows seen, so the failure shows the difference instead of
     * "timed out".
     */
    private fun waitShown(list: RecyclerView, first: Int, expected: Set<List<String>>) {
        var last: Set<List<String>> = emptySet()
        try {
            waitUntil { last = shown(list, first); last == expected }
        } catch (e: IllegalStateException) {
            assertEquals(expected, last)
        }
    }

    @Test
    fun citiesScreenShowsTheChosenCitysPricesFromTheMarketTable() {
        tap(R.id.navigation_infos)
        tap(R.id.navigation_cities)
        val fragment = homeAndBack(game) as CitiesFragment
        assertEquals(R.drawable.recycleraustin, image(fragment, R.id.imageCitiesPrices))
        // The observer count of the screen's view before any choice is made.
        val observers = observers(fragment)
        val prices = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerCitiesPrices)

        // First the city the player is in.
        val here = cityProducts(AppFlags.defaults.currentCity)
        // Prices and quantities are compared in their toString form, as the rows display them, and
        // as sets, so row order does not matter.
        waitShown(prices, R.id.tvProductName, here.map { listOf(it.name, it.currentPrice.toString(), it.quantity.toString()) }.toSet())

        // Then the city tapped in the list.
        val cities = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerCities)
        // Binding the city rows again replaces each row's icon query instead of adding one.
        cities.rows()
        // The city rows' icon queries are counted on the activity's lifecycle; the count must be
        // the same after a full rebind.
        val rowQueries = (game.lifecycle as LifecycleRegistry).observerCount
        cities.adapter!!.notifyDataSetChanged()
        cities.rows()
        assertEquals(rowQueries, (game.lifecycle as LifecycleRegistry).observerCount)
        // The Paris row is found by its name text, and its info button chooses that city.
        cities.rows().first { it.text(R.id.tvCityName) == "Paris, France" }.findViewById<View>(R.id.btnCityInfo).performClick()
        val paris = cityProducts("Paris, France")
        waitShown(prices, R.id.tvProductName, paris.map { listOf(it.name, it.currentPrice.toString(), it.quantity.toString()) }.toSet())
        // Every product the query returned belongs to Paris, so the expected set holds no other
        // city's rows.
        assertEquals(setOf("Paris, France"), paris.map { it.city }.toSet())
        assertEquals(R.drawable.recyclerparis, image(fragment, R.id.imageCitiesPrices))
        // Paris's query took the place of the first city's, which no longer feeds the list.
        assertEquals(observers, observers(fragment))
    }

    @Test
    fun pricesScreenShowsTheChosenDrugInEveryCityFromTheMarketTable() {
        tap(R.id.navigation_infos)
        tap(R.id.navigation_prices)
        val fragment = homeAndBack(game) as PricesFragment
        val observers = observers(fragment)
        val prices = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerCitiesDrugPrices)

        // Cocaine before any drug is chosen.
        val cocaine = drugInCities("Cocaine")
        // Here the first column is the city, since this list shows one drug across all cities.
        waitShown(prices, R.id.tvCityName, cocaine.map { listOf(it.city, it.currentPrice.toString(), it.quantity.toString()) }.toSet())

        val drugs = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerDrugsList)
        // The Weed row's info button chooses that drug.
        drugs.rows().first { it.text(R.id.tvDrugName) == "Weed" }.findViewById<View>(R.id.btnDrugInfo).performClick()
        val weed = drugInCities("Weed")
        // Weed rows exist in 15 distinct cities, so the list is compared against every city rather
        // than only one.
        assertEquals(15, weed.map { it.city }.toSet().size)
        waitShown(prices, R.id.tvCityName, weed.map { listOf(it.city, it.currentPrice.toString(), it.quantity.toString()) }.toSet())
        assertEquals(R.drawable.recyclerweed, image(fragment, R.id.imageDrugsPrices))
        // Weed's query took the place of cocaine's, which no longer feeds the list.
        assertEquals(observers, observers(fragment))
    }
}
