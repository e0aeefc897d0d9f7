/*
 * Runs the shipping flow through the game's own screens and checks it against the Room tables
 * behind them: pockets, staged items, shippers and booked shipments. setUp starts a new game,
 * waits for its four shippers, then adds a Cocaine pocket of 10 and a Weed pocket of 6, and sets
 * inventoryAmount to their sum, 16, which later checks count down from. Helpers stage goods
 * through ShippingAddDialog and send them through ShippingConfirmDialog, each waiting on the
 * tables because the writes land after the clicks. A new day is run by calling
 * HomeFragment.handleNewDay directly, with currentCity deciding whether a due shipment is
 * delivered.
 */
package com.valvirex.druglordmafiaempire.ui.shipping

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.data.AppFlags
import app.data.GameData
import app.gamedata.NewGameHelper
import app.game.entity.PocketEntity
import app.game.entity.ShipperEntity
import app.game.entity.ShippingEntity
import com.google.android.material.textfield.TextInputEditText
import com.valvirex.druglordmafiaempire.MainActivity
import com.valvirex.druglordmafiaempire.R
import com.valvirex.druglordmafiaempire.data.PocketDatabase
import com.valvirex.druglordmafiaempire.data.ProductDatabase
import com.valvirex.druglordmafiaempire.data.ShipperDatabase
import com.valvirex.druglordmafiaempire.data.ShippingDatabase
import com.valvirex.druglordmafiaempire.data.ShippingItemsDatabase
import com.valvirex.druglordmafiaempire.ui.home.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import testing.RunningGame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ui.adapters.ShipperAdapter
import ui.adapters.ShipmentAdapter
import java.time.Duration

/**
 * Shipping from the running game: items staged from the pockets on the shipping screen, sent with a
 * shipper to another city, listed on the shipments screen while in transit, and at a new day in
 * the destination city either put into the pockets (and reported) or lost.
 */
@RunWith(RobolectricTestRunner::class)
class ShippingJobsTest {
    private lateinit var app: Application
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var game: MainActivity

    @Before
    fun setUp() {
        testing.TestKeyStore.install()
        app = RuntimeEnvironment.getApplication()
        AppFlags.defaults = GameData(null)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        game = controller.get()
        // A new game seeds the tables; the shippers are what the shipping screen lists.
        waitUntil { shippers().size == 4 }
        // Inserted inside runBlocking, so both pockets exist before any test opens the shipping
        // screen.
        runBlocking {
            pocketDao().insertPockets(arrayOf(
                PocketEntity(0, 50, 10, 500, 10, 50, "Cocaine"),
                PocketEntity(0, 8, 6, 48, 6, 8, "Weed")))
        }
        // 10 Cocaine plus 6 Weed: the load matches the pockets, and later checks subtract the
        // units sent from it.
        AppFlags.defaults.inventoryAmount = 16
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // As a new game does: close every database, so the next test opens its own.
        NewGameHelper.closeAllDatabases()
    }

    // ---- the game's databases, read the way the screens read them ----
    private fun pocketDao() = PocketDatabase.instance(app).getPocketDao()
    private fun shippingDao() = ShippingDatabase.instance(app).getShippingDao()
    /**
     * INSTANCE is read directly, so the game must already have opened this database; the !! throws
     * if it has not.
     */
    private fun shippingItemDao() = ShippingItemsDatabase.INSTANCE!!.getShippingItemsDao()
    private fun shippers(): List<ShipperEntity> = valueOf(ShipperDatabase.instance(app).getShipperDao().observeShippers()).orEmpty()
    /**
     * Keyed by product name, so a product whose pocket row was removed is absent from the map
     * rather than 0.
     */
    private fun pockets(): Map<String, Int> = valueOf(pocketDao().getAllPockets()).orEmpty().associate { it.name to it.quantity }
    private fun staged(): Map<String, Int> = valueOf(shippingItemDao().observeShippingItems()).orEmpty().associate { it.name to it.quantity }
    // The blocking query the new day runs off the main thread.
    private fun shipments(): List<ShippingEntity> = runBlocking(Dispatchers.IO) { shippingDao().getAllShippings() }

    /** The current value of a Room LiveData (observed until its query has answered). */
    private fun <T> valueOf(live: LiveData<T>): T? {
        var value: T? = null
        var answered = false
        val observer = androidx.lifecycle.Observer<T> { value = it; answered = true }
        live.observeForever(observer)
        waitUntil { answered }
        live.removeObserver(observer)
        return value
    }

    private fun waitUntil(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (what()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    // ---- the screens ----
    private fun tap(id: Int) {
        game.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun navHost() = game.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
    private fun screen(): Fragment = navHost().childFragmentManager.primaryNavigationFragment!!

    private fun openShipping(): ShippingFragment {
        tap(R.id.navigation_places)
        tap(R.id.navigation_shipping)
        return screen() as ShippingFragment
    }

    /**
     * Lays the list out again on every poll because rows are rebound as data arrives. A row
     * matches when any of its texts contains the given text, and the first match wins. The 4000
     * pixel height limits which rows can be found.
     */
    private fun RecyclerView.rowWith(text: String): View {
        var row: View? = null
        waitUntil {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 4000)
            row = (0 until childCount).map { getChildAt(it) }.firstOrNull { r -> texts(r).any { it.contains(text) } }
            row != null
        }
        return row!!
    }

    /**
     * Collects the text of every TextView under view, depth first, so a row's texts can be
     * searched without knowing its layout.
     */
    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else emptyList()

    /**
     * Dialogs are looked up on the navigation host's child manager. With a reified type, the cast
     * throws ClassCastException if a fragment with that tag has another type. The wait also needs
     * the view, because callers look buttons up in it.
     */
    private inline fun <reified T : DialogFragment> dialog(tag: String): T {
        var found: T? = null
        waitUntil { found = navHost().childFragmentManager.findFragmentByTag(tag) as T?; found?.view != null }
        return found!!
    }

    /** Pocket row -> ShippingAddDialog -> amount -> add. */
    private fun stage(shipping: ShippingFragment, product: String, amount: Int) {
        // The staged amount before this call, so staging more of a product that is already staged
        // is checked as an increase. The final wait also requires the dialog to have closed.
        val before = staged()[product] ?: 0
        val rows = shipping.requireView().findViewById<RecyclerView>(R.id.recyclerShippingPocket)
        rows.rowWith(product).findViewById<ImageView>(R.id.btnShippingPocket).performClick()
        val add = dialog<DialogFragment>("ShippingAddDialog")
        add.requireView().findViewById<TextInputEditText>(R.id.shippingDialogAddAmountText).setText(amount.toString())
        add.requireView().findViewById<View>(R.id.btnAddToShipping).performClick()
        waitUntil { staged()[product] == before + amount && !add.isAdded }
    }

    /** Destination in the spinner, shipper row's ship button -> ShippingConfirmDialog -> OK. */
    private fun send(shipping: ShippingFragment, to: String, shipper: String) {
        // The spinner entry is found by its text; first throws if no destination has that name.
        val spinner = shipping.requireView().findViewById<Spinner>(R.id.spinner)
        val position = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == to }
        spinner.setSelection(position)
        val rows = shipping.requireView().findViewById<RecyclerView>(R.id.recyclerShipper)
        // The shipper rows must have taken the new destination before the ship button is read,
        // since their prices depend on it. The button must be visible, meaning the shipper is
        // affordable.
        waitUntil { (rows.adapter as ShipperAdapter).destinationCity == to }
        val ship = rows.rowWith(shipper).findViewById<ImageView>(R.id.btnShip)
        assertEquals(View.VISIBLE, ship.visibility)
        ship.performClick()
        val confirm = dialog<DialogFragment>("ShippingConfirmDialog")
        confirm.requireView().findViewById<View>(R.id.btnShipOk).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun stagedItemsLeaveThePocketsAndGoBackWhenCancelledOrWhenTheGameResumes() {
        val shipping = openShipping()
        stage(shipping, "Cocaine", 4)
        stage(shipping, "Weed", 6)

        // Staging takes goods out of the pockets at once.
        assertEquals(mapOf("Cocaine" to 4, "Weed" to 6), staged())
        // All of Weed went: its pocket row is gone; Cocaine keeps the rest.
        assertEquals(mapOf("Cocaine" to 6), pockets())
        // Nothing is charged and the load still counts until the goods are sent.
        assertEquals(16, AppFlags.defaults.inventoryAmount)

        // Cancelling a staged item puts it back; Weed's pocket row is made again.
        val items = shipping.requireView().findViewById<RecyclerView>(R.id.recyclerShippingItems)
        items.rowWith("Weed").findViewById<View>(R.id.btnShippingItemCancel).performClick()
        // Both tables are polled together because the cancel's two writes may land at different
        // moments.
        waitUntil { staged() == mapOf("Cocaine" to 4) && pockets() == mapOf("Cocaine" to 6, "Weed" to 6) }

        // Coming back to the game (paused and resumed) puts the rest back.
        controller.pause().resume()
        waitUntil { staged().isEmpty() && pockets() == mapOf("Cocaine" to 10, "Weed" to 6) }
    }

    @Test
    fun sendingBooksOneShipmentPerItemChargesTheShipperAndShowsThemInTransit() {
        val shipping = openShipping()
        stage(shipping, "Cocaine", 4)
        stage(shipping, "Weed", 2)
        // Money before sending, for checking the shipper's charge.
        val money = AppFlags.defaults.money
        val fedix = shippers().first { it.name == "FEDIX" }

        send(shipping, "New York, USA", "FEDIX")
        // One shipment row is booked per staged product, hence two.
        waitUntil { shipments().size == 2 }

        val booked = shipments().sortedBy { it.shippingProductName }
        assertEquals(listOf("Cocaine", "Weed"), booked.map { it.shippingProductName })
        assertEquals(listOf(4, 2), booked.map { it.quantity })
        // The price booked is each pocket's unit price: 50 for Cocaine, 8 for Weed.
        assertEquals(listOf(50, 8), booked.map { it.price })
        booked.forEach {
            assertEquals("FEDIX", it.shipperName)
            assertEquals("Austin, USA", it.fromCity)
            assertEquals("New York, USA", it.toCity)
            // Three days is the screen's preset delivery speed.
            assertEquals(3, it.daysLeft)
        }
        // Distance Austin -> New York 574: 5.74 per unit for each cost step of the shipper.
        assertEquals(money - (574.0 / 100 * fedix.costModifier * 6).toLong(), AppFlags.defaults.money)
        // With FEDIX's costModifier of 2, 5.74 × 2 × 6 units = 68.88, which toLong cuts to 68.
        // inventoryAmount drops by the 6 units sent, from 16 to 10.
        assertEquals(10, AppFlags.defaults.inventoryAmount)
        waitUntil { staged().isEmpty() }
        // The pockets keep what was not sent: 10 − 4 Cocaine and 6 − 2 Weed.
        assertEquals(mapOf("Cocaine" to 6, "Weed" to 4), pockets())

        // The shipments screen is reached through home and then the infos menu.
        tap(R.id.navigation_home)
        tap(R.id.navigation_infos)
        tap(R.id.navigation_shipment)
        val list = screen().requireView().findViewById<RecyclerView>(R.id.recyclerShipment)
        val row = list.rowWith("Cocaine")
        assertTrue(texts(row).any { it.contains("New York, USA") })
        // The row shows the three days left as booked.
        assertEquals("3", row.findViewById<TextView>(R.id.tvShipmentDays).text.toString())
        assertEquals(2, (list.adapter as ShipmentAdapter).currentList.size)
    }

    @Test
    fun shipmentsArriveAtANewDayInTheirCityWhenTheShipperDelivers() {
        // The shipper's own rate at 100: every roll succeeds.
        AppFlags.defaults.shipper1SuccessRate = 100
        val shipping = openShipping()
        stage(shipping, "Cocaine", 4)
        // Overnight delivery books the shipment with one day left.
        shipping.requireView().findViewById<View>(R.id.radioOvernight).performClick()
        send(shipping, "Boston, USA", "UPX")
        waitUntil { shipments().size == 1 }
        assertEquals(1, shipments()[0].daysLeft)
        // Success is fixed when the shipment is booked, which is why the next test can force a
        // loss by rewriting that field in the table.
        assertTrue(shipments()[0].success)

        // A day passes in Austin: the goods have reached Boston, but the player is not there.
        tap(R.id.navigation_home)
        (screen() as HomeFragment).handleNewDay()
        // The shipment reaches 0 days left, but the player is in Austin. After 200 more ms of
        // looper time, the pockets still hold 10 − 4 = 6.
        waitUntil { shipments().single().daysLeft == 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(6, pockets()["Cocaine"])

        // The player is in Boston when the next day passes.
        AppFlags.defaults.currentCity = "Boston, USA"
        (screen() as HomeFragment).handleNewDay()

        // In Boston the row is removed, the 4 units return to make 10, and inventoryAmount is back
        // to 16.
        waitUntil { shipments().isEmpty() && pockets()["Cocaine"] == 10 }
        val news = dialog<DialogFragment>("ShipmentNewsDialog")
        assertTrue(news.requireView().findViewById<TextView>(R.id.tvShipment).text.toString().contains("Your shipment arrived: Cocaine"))
        assertEquals(16, AppFlags.defaults.inventoryAmount)
        // The system re-creates the game with the news open: the news closes.
        game = controller.recreate().get()
        // After recreation the news dialog must be gone.
        waitUntil { navHost().childFragmentManager.findFragmentByTag("ShipmentNewsDialog") == null }
    }

    @Test
    fun aLostShipmentIsRemovedAtItsArrivalAndAddsNothing() {
        val shipping = openShipping()
        stage(shipping, "Weed", 5)
        shipping.requireView().findViewById<View>(R.id.radioOvernight).performClick()
        send(shipping, "Boston, USA", "GLX")
        waitUntil { shipments().size == 1 }
        // The roll against the shipper's rate failed.
        val sent = shipments()[0]
        // The booked row is written back by id with success false and every other field unchanged.
        runBlocking {
            shippingDao().updateShipping(ShippingEntity(sent.id, sent.shipperName, sent.shippingProductName,
                sent.fromCity, sent.toCity, sent.price, sent.quantity, sent.daysLeft, false))
        }

        tap(R.id.navigation_home)
        AppFlags.defaults.currentCity = "Boston, USA"
        (screen() as HomeFragment).handleNewDay()

        waitUntil { shipments().isEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // 6 − 5 = 1 Weed is left. inventoryAmount stays at 16 − 5 = 11, since nothing was
        // returned.
        assertEquals(1, pockets()["Weed"])
        assertEquals(11, AppFlags.defaults.inventoryAmount)
        // Nothing arrived, so there is no news.
        assertNull(navHost().childFragmentManager.findFragmentByTag("ShipmentNewsDialog"))
    }

    @Test
    fun moreThanThePocketHoldsIsNotStaged() {
        val shipping = openShipping()
        val rows = shipping.requireView().findViewById<RecyclerView>(R.id.recyclerShippingPocket)
        rows.rowWith("Cocaine").findViewById<ImageView>(R.id.btnShippingPocket).performClick()
        val add = dialog<DialogFragment>("ShippingAddDialog")
        val amount = add.requireView().findViewById<TextInputEditText>(R.id.shippingDialogAddAmountText)
        // The field starts at the whole pocket.
        assertEquals("10", amount.text.toString())
        // 11 exceeds the pocket of 10, so the field shows its error and the add button does
        // nothing.
        amount.setText("11")
        assertEquals("The value cannot be greater than the available amount.", amount.error.toString())
        add.requireView().findViewById<View>(R.id.btnAddToShipping).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        // The dialog stays open, nothing is staged and the pockets are untouched.
        assertTrue(add.isAdded)
        assertEquals(emptyMap<String, Int>(), staged())
        assertEquals(mapOf("Cocaine" to 10, "Weed" to 6), pockets())
    }

    @Test
    fun aShipperRowShowsItsCostAndOffersNoShippingWhenTheMoneyDoesNotCoverIt() {
        openShipping()
        // back from the home screen, the shipping screen's new view works as the first did
        val shipping = RunningGame.homeAndBack(game) as ShippingFragment
        val shippers = shipping.requireView().findViewById<RecyclerView>(R.id.recyclerShipper)
        // New York is the first destination the spinner offers from Austin.
        waitUntil { (shippers.adapter as ShipperAdapter).destinationCity == "New York, USA" }
        stage(shipping, "Cocaine", 4)
        stage(shipping, "Weed", 2)
        // 574 / 100 = 5.74 per unit and cost step: FEDIX (2 steps) for 6 units in three days.
        val fedix = shippers.rowWith("FEDIX")
        // The label is polled because it refreshes only once the staged items reach the shipper
        // rows.
        waitUntil { fedix.findViewById<TextView>(R.id.tvShipperPrice).text.toString() == "68.88" }
        assertEquals(View.VISIBLE, fedix.findViewById<View>(R.id.btnShip).visibility)
        // Binding the rows again replaces each row's observer instead of adding one.
        val observers = (shipping.viewLifecycleOwner.lifecycle as LifecycleRegistry).observerCount
        shippers.adapter!!.notifyDataSetChanged()
        shippers.rowWith("FEDIX")
        assertEquals(observers, (shipping.viewLifecycleOwner.lifecycle as LifecycleRegistry).observerCount)

        // 68 is less than FEDIX's 68.88 for six units and its 103.32 for nine, but more than UPX's
        // 5.74 × 1 × 9 = 51.66.
        AppFlags.defaults.money = 68
        // The Weed pocket has 6 − 2 = 4 left, so 3 more can be staged.
        stage(shipping, "Weed", 3)
        // 9 units now cost 103.32: more than the money, so FEDIX cannot be chosen; UPX (51.66) can.
        // The rows are bound again on layout, so each look lays the list out and finds the row anew.
        waitUntil { shippers.rowWith("FEDIX").findViewById<TextView>(R.id.tvShipperPrice).text.toString() == "103.32" }
        // INVISIBLE keeps the row's layout but offers no button to tap.
        assertEquals(View.INVISIBLE, shippers.rowWith("FEDIX").findViewById<View>(R.id.btnShip).visibility)
        val upx = shippers.rowWith("UPX")
        assertEquals("51.66", upx.findViewById<TextView>(R.id.tvShipperPrice).text.toString())
        assertEquals(View.VISIBLE, upx.findViewById<View>(R.id.btnShip).visibility)
    }
}
