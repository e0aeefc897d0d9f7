/*
 * Room databases are opened through their instance(app) singletons, so every test runs against the
 * setup the game itself builds. setUp installs the test key store before any test code runs.
 * closeDatabases closes and nulls every singleton after each test, so the next test opens fresh
 * ones. LiveData queries are read with now(), which pumps the main looper, while DAO writes run
 * inside runBlocking and the plain queries are moved to Dispatchers.IO. Ids come from counters in
 * seeding order, so expected ids and row orders follow catalog order.
 */
package app.data

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import androidx.room.RoomDatabase
import app.game.entity.BusinessEntity
import app.game.entity.DruglabEntity
import app.game.entity.LoanEntity
import app.game.entity.PocketEntity
import app.game.entity.ProductEntity
import app.game.entity.PropertyEntity
import app.game.entity.ShipperEntity
import app.game.entity.ShippingEntity
import app.game.entity.ShippingItemsEntity
import app.game.entity.WeaponEntity
import app.gamedata.BusinessCatalog
import app.gamedata.DrugCatalog
import app.gamedata.DrugData
import app.gamedata.LoanData
import app.gamedata.PropertyData
import app.gamedata.SecurePreferences
import app.gamedata.ShipperData
import app.gamedata.WeaponData
import com.valvirex.druglordmafiaempire.data.BusinessDatabase
import com.valvirex.druglordmafiaempire.data.DruglabDatabase
import com.valvirex.druglordmafiaempire.data.LoanDatabase
import com.valvirex.druglordmafiaempire.data.PocketDatabase
import com.valvirex.druglordmafiaempire.data.ProductDatabase
import com.valvirex.druglordmafiaempire.data.PropertyDatabase
import com.valvirex.druglordmafiaempire.data.ShipperDatabase
import com.valvirex.druglordmafiaempire.data.ShippingDatabase
import com.valvirex.druglordmafiaempire.data.ShippingItemsDatabase
import com.valvirex.druglordmafiaempire.data.WeaponDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import java.util.concurrent.CyclicBarrier
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Each game database opened the way the game opens it (passphrase from SecurePreferences, the
 * SQLCipher stand-in factory): the rows its catalog seeds go in through the DAO and come back
 * through the queries the screens use, and an update or a delete changes what a query returns.
 */
@RunWith(RobolectricTestRunner::class)
class DatabasesTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        // Runs ahead of any SecurePreferences or database that a test creates, so all of them see
        // this key store.
        testing.TestKeyStore.install()
        app = RuntimeEnvironment.getApplication()
    }

    @After
    fun closeDatabases() {
        // As NewGameHelper does: close every open database and forget it, so the next test opens
        // its own.
        BusinessDatabase.INSTANCE?.close(); BusinessDatabase.INSTANCE = null
        DruglabDatabase.INSTANCE?.close(); DruglabDatabase.INSTANCE = null
        LoanDatabase.INSTANCE?.close(); LoanDatabase.INSTANCE = null
        PocketDatabase.INSTANCE?.close(); PocketDatabase.INSTANCE = null
        ProductDatabase.INSTANCE?.close(); ProductDatabase.INSTANCE = null
        PropertyDatabase.INSTANCE?.close(); PropertyDatabase.INSTANCE = null
        ShipperDatabase.INSTANCE?.close(); ShipperDatabase.INSTANCE = null
        ShippingDatabase.INSTANCE?.close(); ShippingDatabase.INSTANCE = null
        ShippingItemsDatabase.INSTANCE?.close(); ShippingItemsDatabase.INSTANCE = null
        WeaponDatabase.INSTANCE?.close(); WeaponDatabase.INSTANCE = null
    }

    /** The first value the live query delivers, with the main looper run until it arrives. */
    private fun <T> LiveData<T>.now(): T {
        var delivered = false
        var value: T? = null
        val observer = Observer<T> { delivered = true; value = it }
        observeForever(observer)
        // Gives up after ten seconds, so a query that never answers fails the assertion below
        // instead of hanging the run.
        val deadline = System.currentTimeMillis() + 10_000
        while (!delivered && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // Room computes the query off the main thread and posts the result, so the loop sleeps
            // briefly between idles to let that post arrive.
            if (!delivered) Thread.sleep(5)
        }
        removeObserver(observer)
        assertTrue("the live query delivered nothing", delivered)
        // A query that found no row delivers null, and the unchecked cast passes it through; the
        // assertNull checks rely on this.
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    @Test
    fun threadsOpeningADatabaseAtOnceAllGetTheSameOne() {
        // Constructed before the threads start, so none of the racing openers is the first to
        // create it.
        SecurePreferences(app)
        // Every database singleton except ShippingItemsDatabase, which the shipping test builds
        // directly.
        val openers = listOf<() -> RoomDatabase>({ BusinessDatabase.instance(app) }, { DruglabDatabase.instance(app) },
            { LoanDatabase.instance(app) }, { PocketDatabase.instance(app) }, { ProductDatabase.instance(app) },
            { PropertyDatabase.instance(app) }, { ShipperDatabase.instance(app) }, { ShippingDatabase.instance(app) },
            { WeaponDatabase.instance(app) })
        val pool = Executors.newFixedThreadPool(8)
        for (open in openers) {
            // A fresh barrier per database releases all eight tasks together. Pool and barrier
            // sizes must match, because with fewer threads than parties the waiting tasks would
            // block forever.
            val start = CyclicBarrier(8)
            val opened = (1..8).map { pool.submit<RoomDatabase> { start.await(); open() } }.map { it.get() }
            // One distinct element means all eight calls returned equal databases; otherwise the
            // message lists what each call got.
            assertEquals(opened.toString(), 1, opened.toSet().size)
        }
        pool.shutdown()
    }

    @Test
    fun productsSeededPerCityAndDrugAreReadByCityByDrugAndVault() = runBlocking {
        val dao = ProductDatabase.instance(app).getProductDao()
        // Ids run from 1 in city-major order, so city index c and drug index d get id c × drugs +
        // d + 1.
        var id = 1
        val seeded = DrugData.cities.flatMap { city ->
            DrugData.drugs.map { drug -> ProductEntity(id++, city, drug.name, drug.minPrice, drug.maxPrice, 0, 0, 0, 0, 0, 0) }
        }
        dao.insertProducts(seeded.toTypedArray())

        assertEquals(seeded.size, dao.getAllItems().size)
        // Home and cities screens: one city's market.
        val austin = dao.getItemsByCity("Austin, USA").now()
        // One city's rows come back in drug catalog order, which here is also insertion order and
        // id order.
        assertEquals(DrugData.drugs.map { it.name }, austin.map { it.name })
        // Prices screen: one drug in every city.
        assertEquals(DrugData.cities.toList(), dao.getItemsByName("Cocaine").now().map { it.city })
        // This query takes the drug name first and the city second.
        val cocaineInBoston = dao.getItemsByCityAndName("Cocaine", "Boston, USA").now()
        // The expected id holds with Boston third in cities and Cocaine first in drugs. With ten
        // drugs it would be 2 × 10 + 0 + 1 = 21.
        assertEquals(2 * DrugData.drugs.size + 1, cocaineInBoston.id)
        // Rumours: a few random products of one city.
        val rumours = dao.getRandomItemsByCity(3, "Paris, France").now()
        // Only the count and the city are checked, not which rows are picked.
        assertEquals(3, rumours.size)
        assertTrue(rumours.all { it.city == "Paris, France" })

        // Vault: only products stored in this city's vault.
        assertEquals(emptyList<ProductEntity>(), dao.getVaultItemsByCity("Boston, USA").now())
        // The empty Boston vault above shows that no seeded row counts as vaulted until this row
        // is written back.
        cocaineInBoston.vault = 5
        cocaineInBoston.currentPrice = 9000
        // The new-day price update writes changed rows back through updateItems.
        dao.updateItems(listOf(cocaineInBoston))
        val vault = dao.getVaultItemsByCity("Boston, USA").now()
        assertEquals(listOf("Cocaine"), vault.map { it.name })
        assertEquals(9000, vault[0].currentPrice)
        // Vaults are per city, so the Boston row does not appear in Austin's.
        assertEquals(emptyList<ProductEntity>(), dao.getVaultItemsByCity("Austin, USA").now())
    }

    @Test
    fun weaponsSeededFromTheCatalogAreListedBoughtAndFoundByName() = runBlocking {
        val dao = WeaponDatabase.instance(app).getWeaponDao()
        var id = 1
        dao.insertProducts(WeaponData.weapons.map {
            WeaponEntity(id++, it.name, it.type, it.price, it.maxAmount, it.amount, it.damage, it.premium)
        }.toTypedArray())

        assertEquals(WeaponData.weapons.map { it.name }, dao.getAllProducts().now().map { it.name })
        assertEquals(listOf("Heavy Coat", "Bulletproof Vest"), dao.getArmor().now().map { it.name })
        // No catalog weapon starts in stock, and raising Pistol's amount to 1 below is enough to
        // list it.
        assertEquals(emptyList<WeaponEntity>(), dao.getProductsInStock().now())

        val pistol = dao.getProductByName("Pistol").now()
        pistol.amount = 1
        dao.updateProduct(pistol)
        assertEquals(listOf("Pistol"), dao.getProductsInStock().now().map { it.name })
        assertEquals(1, dao.getProductByName("Pistol").now().amount)
        // An unknown name delivers null rather than throwing, and now() hands that null back.
        assertNull(dao.getProductByName("Laser").now())
    }

    @Test
    fun pocketsAreBoughtChangedAndEmptied() = runBlocking {
        val dao = PocketDatabase.instance(app).getPocketDao()
        // Id 0 leaves the ids to the database; the assertion below shows they come back as 1 and 2
        // in insertion order.
        dao.insertPockets(arrayOf(PocketEntity(0, 5000, 2, 10000, 2, 5000, "Cocaine"), PocketEntity(0, 700, 1, 700, 1, 700, "Hashish")))

        val pockets = dao.getAllPockets().now()
        assertEquals(listOf("Cocaine", "Hashish"), pockets.map { it.name })
        assertEquals(listOf(1, 2), pockets.map { it.id })

        val cocaine = dao.getPocketByName("Cocaine").now()
        cocaine.quantity = 1
        dao.updatePocket(cocaine)
        assertEquals(1, dao.getPocketByName("Cocaine").now().quantity)

        // The row read just before is passed back, and Room's delete matches it by primary key.
        dao.deletePocket(dao.getPocketByName("Hashish").now())
        assertEquals(listOf("Cocaine"), dao.getAllPockets().now().map { it.name })
        assertNull(dao.getPocketByName("Hashish").now())
    }

    @Test
    fun loansSeededFromTheCatalogShowAsOwedOnceTaken() = runBlocking {
        val dao = LoanDatabase.instance(app).getLoanDao()
        var id = 1
        dao.insertLoans(LoanData.loans.map { LoanEntity(id++, it.rate, it.days, it.debt, it.daysLeft, it.teachAmount, it.name) }.toTypedArray())

        assertEquals(LoanData.loans.map { it.name }, dao.observeLoans().now().map { it.name })
        assertEquals(emptyList<LoanEntity>(), dao.observeOwedLoans().now())

        val bob = dao.observeLoanByName("Bob").now()
        assertEquals(30, bob.rate)
        bob.debt = 13000
        // Taking a loan sets the debt and restarts daysLeft from the loan's full term, which for
        // Bob is 5 days.
        bob.daysLeft = bob.days
        dao.updateLoan(bob)
        // Before this write no loan was owed; now exactly one is.
        val owed = dao.observeOwedLoans().now()
        assertEquals(listOf("Bob"), owed.map { it.name })
        assertEquals(5, owed[0].daysLeft)
    }

    @Test
    fun propertiesBusinessesAndDrugLabsSeededFromTheirCatalogsAreUpgraded() = runBlocking {
        val properties = PropertyDatabase.instance(app).getPropertyDao()
        var id = 1
        properties.insertAll(PropertyData.properties.map {
            PropertyEntity(id++, it.upgradePrice, it.level, it.lifestyle, it.respect, it.premium, it.price, it.name)
        }.toTypedArray())
        // single throws unless exactly one row carries this name, so a duplicate or missing
        // catalog entry fails here.
        val villa = properties.observeAll().now().single { it.propertyName == "Villa" }
        villa.propertyLevel = 1
        properties.update(villa)
        val propertyRows = properties.observeAll().now()
        assertEquals(PropertyData.properties.map { it.name }, propertyRows.map { it.propertyName })
        // Villa is the only row at level 1, so every other property must be seeded at some other
        // level.
        assertEquals(listOf("Villa"), propertyRows.filter { it.propertyLevel == 1 }.map { it.propertyName })

        val businesses = BusinessDatabase.instance(app).getBusinessDao()
        id = 1
        businesses.insertAll(BusinessCatalog.businesses.map {
            BusinessEntity(id++, it.name, it.price, it.upgradePrice, it.income, it.level, it.lifestyle, it.respect, it.days, it.premium)
        }.toTypedArray())
        val donutShop = businesses.observeAll().now().single { it.businessName == "Donut Shop" }
        assertEquals(1000000L, donutShop.businessPrice)
        // Both the level and the upgrade price change, but only the upgrade price is checked after
        // the write.
        donutShop.businessLevel = 2
        donutShop.businessUpgradePrice = 20000
        businesses.update(donutShop)
        val businessRows = businesses.observeAll().now()
        assertEquals(BusinessCatalog.businesses.map { it.name }, businessRows.map { it.businessName })
        assertEquals(20000, businessRows.single { it.businessName == "Donut Shop" }.businessUpgradePrice)

        val labs = DruglabDatabase.instance(app).getDruglabDao()
        id = 1
        labs.insertDruglabs(DrugCatalog.drugs.map {
            DruglabEntity(id++, it.upgradePrice, it.level, it.productAmount, it.lifestyle, it.respect, it.premium, it.price, it.name)
        }.toTypedArray())
        assertEquals(DrugCatalog.drugs.map { it.name }, labs.observeDruglabs().now().map { it.druglabName })
        // A lab produces once bought: only labs above level 0 are active.
        assertEquals(emptyList<DruglabEntity>(), labs.observeActiveDruglabs().now())
        val crack = labs.observeDruglabs().now().single { it.druglabName == "Crack" }
        crack.druglabLevel = 1
        labs.updateDruglab(crack)
        assertEquals(listOf("Crack"), labs.observeActiveDruglabs().now().map { it.druglabName })
    }

    @Test
    fun shipmentsAreSentFoundArriveAndAreCleared() = runBlocking {
        val shippers = ShipperDatabase.instance(app).getShipperDao()
        var id = 1
        // ShipperEntity takes the name first and the id second, unlike the other entities built
        // here.
        shippers.insertShippers(ShipperData.shippers.map { ShipperEntity(it.name, id++, it.costModifier) }.toTypedArray())
        assertEquals(listOf(1, 2, 5, 10), shippers.observeShippers().now().map { it.costModifier })

        // Built directly with the SecurePreferences passphrase and a destructive-migration
        // fallback. It is then stored in INSTANCE, so closeDatabases closes and clears it like the
        // others.
        val items = Room.databaseBuilder(app, ShippingItemsDatabase::class.java, "shippingItems_database")
            .fallbackToDestructiveMigration()
            .openHelperFactory(SupportFactory(SQLiteDatabase.getBytes(SecurePreferences(app).getPassphrase().toCharArray())))
            .build()
        ShippingItemsDatabase.INSTANCE = items
        val staged = items.getShippingItemsDao()
        // Id 0 again leaves the ids to the database, and the rows are then read back by name, not
        // by id.
        staged.insertShippingItems(arrayOf(ShippingItemsEntity(0, 5000, 3, 15000, 3, 5000, "Cocaine"), ShippingItemsEntity(0, 700, 4, 2800, 4, 700, "Hashish")))
        assertEquals(listOf("Cocaine", "Hashish"), staged.observeShippingItems().now().map { it.name })
        val cocaine = staged.observeShippingItemByName("Cocaine").now()
        cocaine.quantity = 5
        staged.updateShippingItem(cocaine)
        assertEquals(5, staged.observeShippingItemByName("Cocaine").now().quantity)
        staged.deleteShippingItem(staged.observeShippingItemByName("Hashish").now())
        assertEquals(listOf("Cocaine"), staged.observeShippingItems().now().map { it.name })

        val dao = ShippingDatabase.instance(app).getShippingDao()
        dao.insertShippings(arrayOf(
            ShippingEntity(0, "UPX", "Cocaine", "Austin, USA", "Boston, USA", 5000, 5, 2, true),
            ShippingEntity(0, "DHX", "Crack", "Austin, USA", "Miami, USA", 3000, 1, 1, false)))
        assertEquals(listOf("Cocaine", "Crack"), dao.observeShippings().now().map { it.shippingProductName })
        // The queries that return no LiveData are run on Dispatchers.IO, away from the thread that
        // runBlocking occupies.
        assertEquals(2, withContext(Dispatchers.IO) { dao.getAllShippings() }.size)
        val sent = withContext(Dispatchers.IO) { dao.findShipping("UPX", "Cocaine", "Austin, USA", "Boston, USA") }
        assertEquals(5, sent.quantity)
        // Direction counts: the same shipper and product with origin and destination swapped finds
        // nothing.
        assertNull(withContext(Dispatchers.IO) { dao.findShipping("UPX", "Cocaine", "Boston, USA", "Austin, USA") })

        // A shipment arrives in its city once no days are left.
        assertEquals(emptyList<ShippingEntity>(), dao.observeArrivedShippings("Boston, USA").now())
        sent.daysLeft = 0
        dao.updateShipping(sent)
        assertEquals(listOf("Cocaine"), dao.observeArrivedShippings("Boston, USA").now().map { it.shippingProductName })
        // Deleting the arrived Boston shipment leaves only the Miami one, which never arrived.
        dao.deleteShipping(sent)
        assertEquals(emptyList<ShippingEntity>(), dao.observeArrivedShippings("Boston, USA").now())
        assertEquals(listOf("Crack"), dao.observeShippings().now().map { it.shippingProductName })
    }
}
