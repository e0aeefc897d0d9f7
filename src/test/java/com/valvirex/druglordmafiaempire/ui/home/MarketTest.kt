/*
 * Robolectric tests that start MainActivity against the game's own databases and the shared
 * AppFlags.defaults state, then drive the home screen's market through its buy, sell and dump
 * dialogs. Each test seeds a game with launch (or SecurePreferences.save and start for a new
 * game), and waits until the product list holds the expected rows. It then taps buttons on rows
 * that rows has laid out and checks three things: the money and load in AppFlags.defaults, the
 * pockets stored in PocketDatabase, and the Austin stock in ProductDatabase. Database work
 * finishes off the main thread, so every check after a tap polls through waitUntil instead of
 * asserting at once.
 */
package com.valvirex.druglordmafiaempire.ui.home

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.data.AppFlags
import app.data.GameData
import app.game.entity.PocketEntity
import app.game.entity.ProductEntity
import app.gamedata.BusinessCatalog
import app.gamedata.DrugCatalog
import app.gamedata.DrugData
import app.gamedata.LoanData
import app.gamedata.NewGameHelper
import app.gamedata.PropertyData
import app.gamedata.SecurePreferences
import app.gamedata.ShipperData
import app.gamedata.WeaponData
import com.valvirex.druglordmafiaempire.MainActivity
import com.valvirex.druglordmafiaempire.R
import com.valvirex.druglordmafiaempire.data.BusinessDatabase
import com.valvirex.druglordmafiaempire.data.DruglabDatabase
import com.valvirex.druglordmafiaempire.data.LoanDatabase
import com.valvirex.druglordmafiaempire.data.PocketDatabase
import com.valvirex.druglordmafiaempire.data.ProductDatabase
import com.valvirex.druglordmafiaempire.data.PropertyDatabase
import com.valvirex.druglordmafiaempire.data.ShipperDatabase
import com.valvirex.druglordmafiaempire.data.WeaponDatabase
import kotlinx.coroutines.runBlocking
import androidx.navigation.Navigation
import testing.RunningGame
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TestKeyStore
import ui.dialog.BuyItemDialog
import ui.dialog.DumpDialog
import ui.dialog.SellItemDialogFragment

/**
 * The home screen's market, played from the game screen: today's prices and the pockets, buying,
 * selling and dumping a product, and the buys the code refuses.
 */
@RunWith(RobolectricTestRunner::class)
class MarketTest {
    /**
     * The Robolectric application context, passed to every database instance and to
     * SecurePreferences.
     */
    private lateinit var app: Application

    @Before
    fun setUp() {
        // Runs before anything in the test builds a SecurePreferences.
        TestKeyStore.install()
        app = RuntimeEnvironment.getApplication()
        // Closing every database here and in tearDown keeps one test's open instances out of the
        // next.
        NewGameHelper.closeAllDatabases()
        // AppFlags.defaults is global state, so a fresh GameData keeps one test's money, capacity
        // and load out of the next.
        AppFlags.defaults = GameData()
    }

    @After
    fun tearDown() {
        NewGameHelper.closeAllDatabases()
        AppFlags.defaults = GameData()
    }

    /**
     * Robolectric's main looper only runs posted work, such as LiveData deliveries and adapter
     * updates, when it is idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [check] holds, letting the database threads finish (6 s at most). */
    private fun waitUntil(what: String, check: () -> Boolean) {
        // 300 rounds of 20 ms add up to the 6 s limit, and the check runs right after each idle,
        // so a condition that already holds returns without sleeping.
        repeat(300) {
            idle()
            if (check()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /**
     * Returns the first non-null value the LiveData delivers; null counts as not yet delivered, so
     * data that only ever yields null ends in fail. The observer stays attached after the value
     * arrives.
     */
    private fun <T> valueOf(data: LiveData<T>, what: String): T {
        var value: T? = null
        data.observeForever { value = it }
        waitUntil(what) { value != null }
        return value!!
    }

    private fun homeOrNull(activity: MainActivity): HomeFragment? {
        // HomeFragment lives in the nav host's child manager, not in the activity's own fragment
        // manager.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        // Only an added HomeFragment counts, and null comes back while navigation is still on
        // another screen.
        return host.childFragmentManager.fragments.firstOrNull { it is HomeFragment && it.isAdded } as HomeFragment?
    }

    private fun home(activity: MainActivity) = homeOrNull(activity)!!

    /**
     * Kept so that a test can recreate the same activity through its controller.
     */
    private lateinit var controller: ActivityController<MainActivity>

    private fun start(expectedProducts: Int): MainActivity {
        // setup takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Products load asynchronously, so the wait needs both the home view and an adapter count
        // equal to expectedProducts before any row can be read.
        waitUntil("today's market") { homeOrNull(activity)?.view != null && home(activity).productAdapter.itemCount == expectedProducts }
        return activity
    }

    /** A game under way in Austin: today's market holds [products], the pockets hold [pockets]. */
    private fun launch(products: List<ProductEntity>, pockets: List<PocketEntity> = emptyList(), state: GameData.() -> Unit = {}): MainActivity {
        // The state lambda edits the shared defaults before they are saved, so the saved game
        // carries those values.
        AppFlags.defaults.state()
        val preferences = SecurePreferences(app)
        preferences.save()
        // With isNewGame false the activity loads this saved game instead of seeding one, as the
        // first test shows by the flag flipping to false after a new game. commit writes the flag
        // synchronously, so it is stored before the activity starts.
        preferences.preferences.edit().putBoolean("isNewGame", false).commit()
        // Inserting before start means the screen's first query already sees today's market.
        runBlocking { ProductDatabase.instance(app).getProductDao().insertProducts(products.toTypedArray()) }
        if (pockets.isNotEmpty()) {
            runBlocking { PocketDatabase.instance(app).getPocketDao().insertPockets(pockets.toTypedArray()) }
        }
        return start(products.size)
    }

    /**
     * Every product is placed in "Austin, USA", the city that stock reads and whose image the
     * screen shows; the tests charge price per unit, e.g. two Weed at 300 cost 600.
     */
    private fun product(id: Int, name: String, price: Int, stock: Int) =
        ProductEntity(id, "Austin, USA", name, 300, 4000, price, 0, stock, 0, 0, 0)

    /**
     * The total spent is quantity times average price, e.g. pocket("Weed", 3, 200) starts at 600.
     */
    private fun pocket(name: String, quantity: Int, averagePrice: Int) =
        PocketEntity(0, averagePrice, quantity, quantity * averagePrice, quantity, averagePrice, name)

    /**
     * Weed at 300 with 5 in stock and Kat at 400 with 3, shared by several tests.
     */
    private val market = listOf(product(1, "Weed", 300, 5), product(2, "Kat", 400, 3))

    private fun rows(list: RecyclerView): List<View> {
        // A RecyclerView has no children until it is measured and laid out; the 20000-pixel exact
        // height leaves room for a row per item, and childCount only counts the rows bound there.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    private fun productRow(activity: MainActivity, name: String) =
        rows(home(activity).requireView().findViewById(R.id.recyclerProducts)).first { text(it, R.id.tvProductName) == name }

    /** The pockets as the screen lists them: name to quantity shown. */
    private fun shownPockets(activity: MainActivity): Map<String, String> =
        rows(home(activity).requireView().findViewById(R.id.recyclerPocket)).associate { text(it, R.id.tvPocketName) to text(it, R.id.tvPocketQuantity) }

    private fun pocketRow(activity: MainActivity, name: String) =
        rows(home(activity).requireView().findViewById(R.id.recyclerPocket)).first { text(it, R.id.tvPocketName) == name }

    private fun storedPockets(): Map<String, PocketEntity> {
        // Keyed by name, so each product is expected to have at most one pocket.
        val data = PocketDatabase.instance(app).getPocketDao().getAllPockets()
        return valueOf(data, "the pockets").associateBy { it.name }
    }

    /**
     * The DAO call is suspending, so runBlocking waits for the rows on the test thread.
     */
    private fun storedProducts(): List<ProductEntity> = runBlocking { ProductDatabase.instance(app).getProductDao().getAllItems() }

    /**
     * The market's stock left in Austin, not the quantity held in the pockets.
     */
    private fun stock(name: String) = storedProducts().first { it.name == name && it.city == "Austin, USA" }.quantity

    /** Taps the product's buy button and returns the buy dialog it opens. */
    private fun openBuy(activity: MainActivity, name: String): BuyItemDialog {
        productRow(activity, name).findViewById<View>(R.id.btnBuyProduct).performClick()
        idle()
        // The buy button shows the dialog in HomeFragment's child manager under the tag
        // "BuyItemDialog"; the cast fails if none is there.
        return home(activity).childFragmentManager.findFragmentByTag("BuyItemDialog") as BuyItemDialog
    }

    private fun buy(activity: MainActivity, name: String, amount: Int) {
        // A product with no pocket yet counts as 0.
        val pocketsBefore = shownPockets(activity)[name]?.toInt() ?: 0
        val dialog = openBuy(activity, name)
        dialog.binding.buyDialogAmountText.setText(amount.toString())
        dialog.binding.btnBuyItem.performClick()
        // Waits for the shown pocket to reach its old quantity plus amount and for the dialog to
        // close, e.g. a pocket of 2 Weed and a buy of 1 waits for "3".
        waitUntil("$amount $name in the pockets") { shownPockets(activity)[name] == (pocketsBefore + amount).toString() && !dialog.isAdded }
    }

    @Test
    fun aNewGameSeedsEveryTableAndTheScreenShowsTodaysPricesAndThePockets() {
        // Saving without clearing isNewGame sends the activity down the new-game path, and the
        // pocket inserted beforehand must survive it.
        SecurePreferences(app).save()
        runBlocking { PocketDatabase.instance(app).getPocketDao().insertPockets(arrayOf(pocket("Weed", 3, 500))) }

        // A new game shows one row for each drug in DrugData, all in Austin.
        val activity = start(DrugData.drugs.size)

        val products = storedProducts()
        // Seeding writes every drug in every city.
        assertEquals(DrugData.cities.size * DrugData.drugs.size, products.size)
        assertTrue(products.all { it.currentPrice in it.minPrice..it.maxPrice })
        assertEquals(WeaponData.weapons.size, valueOf(WeaponDatabase.instance(app).getWeaponDao().getAllProducts(), "weapons").size)
        assertEquals(LoanData.loans.size, valueOf(LoanDatabase.instance(app).getLoanDao().observeLoans(), "loans").size)
        assertEquals(ShipperData.shippers.size, valueOf(ShipperDatabase.instance(app).getShipperDao().observeShippers(), "shippers").size)
        assertEquals(BusinessCatalog.businesses.size, valueOf(BusinessDatabase.instance(app).getBusinessDao().observeAll(), "businesses").size)
        assertEquals(PropertyData.properties.size, valueOf(PropertyDatabase.instance(app).getPropertyDao().observeAll(), "properties").size)
        assertEquals(DrugCatalog.drugs.size, valueOf(DruglabDatabase.instance(app).getDruglabDao().observeDruglabs(), "drug labs").size)
        assertFalse(SecurePreferences(app).preferences.getBoolean("isNewGame", true))

        // Austin's products by name, with the stored price and stock
        val austin = products.filter { it.city == "Austin, USA" }.sortedBy { it.name }
        // The screen lists Austin's products in name order, which the sorted list above mirrors.
        val shown = rows(home(activity).requireView().findViewById(R.id.recyclerProducts))
        assertEquals(austin.map { it.name }, shown.map { text(it, R.id.tvProductName) })
        assertEquals(austin.map { it.currentPrice.toString() }, shown.map { text(it, R.id.tvProductPrice) })
        assertEquals(austin.map { it.quantity.toString() }, shown.map { text(it, R.id.tvProductQuantity) })
        assertEquals(mapOf("Weed" to "3"), shownPockets(activity))
        val city = home(activity).requireView().findViewById<ImageView>(R.id.imageCity)
        // createdFromResId identifies the drawable resource behind the city image.
        assertEquals(R.drawable.recycleraustin, shadowOf(city.drawable).createdFromResId)
    }

    @Test
    fun buyTwoOfOneProductAndOneOfAnother() {
        // Two Weed at 300 take money from 2000 to 1400 and Weed's stock from 5 to 3.
        val activity = launch(market) { money = 2000L; capacity = 10; inventoryAmount = 0 }

        buy(activity, "Weed", 2)
        assertEquals(2000L - 2 * 300, AppFlags.defaults.money)
        assertEquals(2, AppFlags.defaults.inventoryAmount)
        waitUntil("Weed's stock stored") { stock("Weed") == 3 }
        assertEquals("3", text(productRow(activity, "Weed"), R.id.tvProductQuantity))

        buy(activity, "Kat", 1)
        assertEquals(2000L - 600 - 400, AppFlags.defaults.money)
        assertEquals(3, AppFlags.defaults.inventoryAmount)
        // the HUD shows the new money and load
        assertEquals("1,000", activity.binding.tvMoney.text.toString())
        assertEquals("3/10", activity.binding.tvCapacity.text.toString())
        waitUntil("Kat's stock stored") { stock("Kat") == 2 }
        assertEquals(mapOf("Kat" to "1", "Weed" to "2"), shownPockets(activity))

        // one more Weed goes into the same pocket
        buy(activity, "Weed", 1)
        val weed = storedPockets()["Weed"]!!
        assertEquals(3, weed.quantity)
        assertEquals(900, weed.totalSpent)
        assertEquals(300, weed.averagePrice)
        assertEquals(2, storedPockets().size)
        assertEquals(4, AppFlags.defaults.inventoryAmount)
        // what the buys changed is saved
        AppFlags.defaults = GameData()
        SecurePreferences(app).load()
        assertEquals(2000L - 900 - 400, AppFlags.defaults.money)
        assertEquals(4, AppFlags.defaults.inventoryAmount)
    }

    @Test
    fun sellPartOfAPocketAtTodaysPrice() {
        // The Weed pocket was bought at an average of 200 while today's price is 300, so the sale
        // pays the market price. Cocaine is not on sale in this market.
        val activity = launch(market, listOf(pocket("Weed", 3, 200), pocket("Cocaine", 1, 5000))) { money = 2000L; inventoryAmount = 3 }
        // Back from the tutorial, the home screen's new view shows the city, and a sell button
        // only for the pocket whose drug is on offer here.
        val screen = home(activity)
        // The trip to the tutorial and back rebuilds the view of the same HomeFragment, and the
        // === check on the instance proves it.
        Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_tutorial)
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the home screen again") { homeOrNull(activity) === screen && shownPockets(activity).size == 2 }
        assertEquals(R.drawable.recycleraustin, RunningGame.image(screen, R.id.imageCity))
        // Cocaine is not in this market, so its row hides the sell button with GONE.
        waitUntil("the sell buttons") { pocketRow(activity, "Cocaine").findViewById<View>(R.id.btnPocket).visibility == View.GONE }
        assertEquals(View.VISIBLE, pocketRow(activity, "Weed").findViewById<View>(R.id.btnPocket).visibility)
        // Binding the pockets again replaces each row's observer instead of adding one.
        val observers = (screen.viewLifecycleOwner.lifecycle as LifecycleRegistry).observerCount
        screen.pocketAdapter.notifyDataSetChanged()
        shownPockets(activity)
        assertEquals(observers, (screen.viewLifecycleOwner.lifecycle as LifecycleRegistry).observerCount)

        pocketRow(activity, "Weed").findViewById<View>(R.id.btnPocket).performClick()
        idle()
        val dialog = home(activity).childFragmentManager.findFragmentByTag("SellItemDialog") as SellItemDialogFragment
        // The sell field starts at the whole pocket.
        assertEquals("3", dialog.binding.sellDialogAmountText.text.toString())
        dialog.binding.sellDialogAmountText.setText("1")
        dialog.binding.btnSellItem.performClick()
        waitUntil("the pocket's new quantity") { shownPockets(activity)["Weed"] == "2" && !dialog.isAdded }

        // Selling 1 at 300 adds 300. The spent total drops from 600 to 400, one unit at the 200
        // average, and Austin's Weed stock rises from 5 to 6.
        assertEquals(2000L + 300, AppFlags.defaults.money)
        assertEquals(2, AppFlags.defaults.inventoryAmount)
        val weed = storedPockets()["Weed"]!!
        assertEquals(2, weed.quantity)
        assertEquals(400, weed.totalSpent)
        waitUntil("Weed's stock stored") { stock("Weed") == 6 }
    }

    @Test
    fun dumpTheRestOfAPocketForNothing() {
        val activity = launch(market, listOf(pocket("Weed", 2, 300), pocket("Kat", 1, 400))) { money = 1000L; inventoryAmount = 3 }

        pocketRow(activity, "Weed").findViewById<View>(R.id.btnDumpPocket).performClick()
        idle()
        val dialog = home(activity).childFragmentManager.findFragmentByTag("ProductDumpDialog") as DumpDialog
        // The dump field starts at the whole pocket, 2.
        assertEquals("2", dialog.binding.dumpDialogAmountText.text.toString())
        dialog.binding.btnDumpItem.performClick()
        // Dumping the whole pocket removes its row.
        waitUntil("the Weed pocket gone") { shownPockets(activity) == mapOf("Kat" to "1") && !dialog.isAdded }

        // Dumping pays nothing and returns nothing to the market: money stays 1000, Weed's stock
        // stays 5, and only the load drops from 3 to 1.
        assertEquals(1000L, AppFlags.defaults.money)
        assertEquals(1, AppFlags.defaults.inventoryAmount)
        assertNull(storedPockets()["Weed"])
        assertEquals(5, stock("Weed"))
    }

    /** Taps buy with [amount] in the field: the watcher's error shows and nothing is bought. */
    private fun assertBuyRefused(activity: MainActivity, name: String, amount: Long, error: String) {
        val money = AppFlags.defaults.money
        val inventory = AppFlags.defaults.inventoryAmount
        val dialog = openBuy(activity, name)
        dialog.binding.buyDialogAmountText.setText(amount.toString())
        // The text watcher sets the error as soon as the text changes, before any tap.
        assertEquals(error, dialog.binding.buyDialogAmountText.error?.toString())
        dialog.binding.btnBuyItem.performClick()
        // A refused buy has nothing to wait for, so a few idle rounds give any stray database work
        // the chance to show up before the checks.
        repeat(10) { idle(); Thread.sleep(20) }

        assertTrue(dialog.isAdded)
        assertEquals(money, AppFlags.defaults.money)
        assertEquals(inventory, AppFlags.defaults.inventoryAmount)
        assertNull(storedPockets()[name])
        // Dismissing lets the next call open a fresh dialog.
        dialog.dismiss()
        idle()
    }

    @Test
    fun aBuyOverTheInventoryCapacityIsRefused() {
        val activity = launch(market) { money = 10000L; capacity = 10; inventoryAmount = 9 }
        // 1 is the most that fits, and the field starts there
        assertEquals("1", openBuy(activity, "Weed").binding.buyDialogAmountText.text.toString())
        home(activity).childFragmentManager.findFragmentByTag("BuyItemDialog")!!.let { (it as BuyItemDialog).dismiss() }
        idle()

        assertBuyRefused(activity, "Weed", 2, "The value cannot be more than inventory capacity!")
        // The eleven-digit amount is past Int's largest value, 2,147,483,647. The watcher reports
        // it as not a number rather than as over capacity.
        assertBuyRefused(activity, "Weed", 99999999999, "The value is not a valid number.")
    }

    @Test
    fun aBuyDialogOpenWhenTheSystemRecreatesTheGameClosesAndBuysNothing() {
        // The buy dialog is left open when the system recreates the activity.
        val activity = launch(market) { money = 2000L; capacity = 10 }
        openBuy(activity, "Weed")

        val again = controller.recreate().get()
        waitUntil("the home screen again") { homeOrNull(again)?.view != null }
        idle()
        // The dialog is not restored after recreation, and no money or pocket changes.
        assertNull(home(again).childFragmentManager.findFragmentByTag("BuyItemDialog"))
        assertEquals(2000L, AppFlags.defaults.money)
        assertNull(storedPockets()["Weed"])
    }

    @Test
    fun aBuyOverTheMoneyIsRefused() {
        // With 1000 in cash, Cocaine at 5000 is too dear and Kat has no stock, which leaves only
        // Weed buyable.
        val activity = launch(listOf(product(1, "Weed", 300, 9), product(2, "Cocaine", 5000, 9), product(3, "Kat", 400, 0))) {
            money = 1000L; capacity = 10; inventoryAmount = 0
        }
        // a product dearer than the cash, or out of stock, has no buy button
        assertEquals(View.INVISIBLE, productRow(activity, "Cocaine").findViewById<View>(R.id.btnBuyProduct).visibility)
        assertEquals(View.INVISIBLE, productRow(activity, "Kat").findViewById<View>(R.id.btnBuyProduct).visibility)

        // Weed has 9 in stock, but 1000 pays for only 3 at 300 each, so 4 is over the amount
        // available.
        assertBuyRefused(activity, "Weed", 4, "The value cannot be greater than the available amount.")
    }
}
