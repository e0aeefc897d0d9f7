/*
 * Runs the main trading screen of the game. It builds view models for products, pockets, weapons,
 * loans, shippers, shippings, businesses, properties and druglabs, seeds them with catalog rows on
 * a new game, and attaches product and pocket lists to RecyclerViews. Adapters and dialogs call
 * back into the listener methods here; buying and selling write product rows, save preferences and
 * refresh the activity's score. Travel, and coming back from the enemy screen, goes through
 * handleNewDay, which recomputes rank, advances the day, applies bank interest and income, submits
 * a score, and starts product, loan, druglab and shipment processing. Game state is read and
 * changed in the shared AppFlags.defaults object and persisted through securePreferences, so
 * onViewCreated must have run before any of these handlers.
 */
package com.valvirex.druglordmafiaempire.ui.home

import ui.adapters.PocketAdapter
import ui.adapters.ProductAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.repository.BusinessRepository
import androidx.navigation.Navigation
import app.repository.LoanRepository
import com.google.android.play.core.review.ReviewManagerFactory
import com.valvirex.druglordmafiaempire.MainActivity
import com.valvirex.druglordmafiaempire.R
import com.valvirex.druglordmafiaempire.data.BusinessDatabase
import com.valvirex.druglordmafiaempire.data.DruglabDatabase
import com.valvirex.druglordmafiaempire.data.LoanDatabase
import com.valvirex.druglordmafiaempire.data.PocketDatabase
import com.valvirex.druglordmafiaempire.data.ProductDatabase
import com.valvirex.druglordmafiaempire.data.PropertyDatabase
import com.valvirex.druglordmafiaempire.data.ShipperDatabase
import com.valvirex.druglordmafiaempire.data.ShippingDatabase
import com.valvirex.druglordmafiaempire.data.WeaponDatabase
import com.valvirex.druglordmafiaempire.databinding.FragmentHomeBinding
import ui.dialog.BuyItemDialog
import ui.dialog.GameOverDialog
import ui.dialog.LoanPaybackDialogFragment
import ui.dialog.MenuClickListener
import ui.dialog.NoScentDialog
import ui.dialog.DumpDialog
import ui.dialog.ProductObserver
import ui.dialog.ProductSelectDialog
import ui.dialog.RumorDialog
import ui.dialog.ShipmentNewsDialogFragment
import app.druglab.DruglabRepository
import app.game.entity.BusinessEntity
import app.game.entity.DruglabEntity
import app.game.entity.LoanEntity
import app.game.entity.PocketEntity
import app.game.entity.ProductEntity
import app.game.entity.PropertyEntity
import app.game.entity.ShipperEntity
import app.game.entity.ShippingEntity
import app.game.entity.WeaponEntity
import app.gamedata.BusinessCatalog
import app.gamedata.CityImageBinder
import app.gamedata.DrugCatalog
import app.gamedata.DrugData
import app.gamedata.LoanData
import app.gamedata.PropertyData
import app.gamedata.RankData
import app.gamedata.RumorController
import app.gamedata.SecurePreferences
import app.gamedata.ShipperData
import app.gamedata.SoundPlayer
import app.gamedata.WeaponData
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.home.observers.DrugLabObserver
import app.home.observers.handleProductNewDay
import app.home.observers.LoanObserver
import app.home.observers.NextItemCallback
import app.home.observers.PocketsLoadedLambda
import app.home.observers.SelfRemovingObserver
import app.home.observers.SwitchingObserver
import app.repository.PocketRepository
import app.repository.ProductRepository
import properties.PropertyRepository
import shippers.ShipperRepository
import app.repository.ShippingRepository
import app.data.AppFlags
import app.data.City
import app.leaderboard.ScoreSubmitterFactory
import app.viewmodel.BusinessViewModel
import app.viewmodel.BusinessViewModelFactory
import app.viewmodel.DruglabViewModel
import app.viewmodel.DruglabViewModelFactory
import app.viewmodel.LoanViewModel
import app.viewmodel.LoanViewModelFactory
import app.viewmodel.PocketViewModel
import app.viewmodel.PocketViewModelFactory
import app.viewmodel.ProductViewModel
import app.viewmodel.ProductViewModelFactory
import app.viewmodel.PropertyViewModel
import app.viewmodel.PropertyViewModelFactory
import app.viewmodel.ShipperViewModel
import app.viewmodel.ShipperViewModelFactory
import app.viewmodel.ShippingViewModel
import app.viewmodel.ShippingViewModelFactory
import app.viewmodel.WeaponViewModel
import app.viewmodel.WeaponViewModelFactory
import app.repository.WeaponRepository

/**
 * Implements the listener interfaces of its adapters and dialogs, so it passes itself as the
 * callback target wherever one of them is created.
 */
class HomeFragment : Fragment(),
    ProductAdapter.ProductListener,
    PocketAdapter.ProductSellListener,
    PocketAdapter.PocketDumpListener,
    DumpDialog.DumpListener,
    LoanPaybackDialogFragment.LoanPaybackCallback,
    PocketAdapter.ShowDialogListener,
    ProductSelectDialog.ProductSelectListener,
    RumorController.OnRumorChosenListener,
    NoScentDialog.NoScentListener {

    /**
     * Holds a value only between onCreateView and onDestroyView; the binding getter throws a
     * NullPointerException outside that window.
     */
    private var _binding: FragmentHomeBinding? = null
    private val binding get() = _binding!!

    /**
     * Taken from MainActivity in onViewCreated. A callback that plays a sound before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var soundManager: SoundPlayer
    /**
     * Created in onViewCreated. Its save, load and saveX calls persist the AppFlags.defaults
     * values that the handlers below change.
     */
    lateinit var securePreferences: SecurePreferences

    /**
     * Created on each use with the binding of that moment, so it must only be touched after
     * onCreateView.
     */
    private val cityImageBinder get() = CityImageBinder(binding)

    // lazy initializations
    private val productViewModelFactory by lazy {
        // Lazy because requireActivity() only works once the fragment is attached.
        val dao = ProductDatabase.instance(requireActivity().application).getProductDao()
        ProductViewModelFactory(ProductRepository(dao))
    }

    /**
     * Scoped to the activity rather than the fragment, so product data outlives this view and is
     * shared with other fragments of MainActivity. The other view models below are scoped to this
     * fragment.
     */
    val mainViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            productViewModelFactory
        )[ProductViewModel::class.java]
    }

    private val pocketViewModelFactory by lazy {
        PocketViewModelFactory(PocketRepository(PocketDatabase.instance(requireActivity().application).getPocketDao()))
    }

    val pocketViewModel by lazy {
        // Passed to DumpDialog and BuyItemDialog, which change pocket rows through it.
        ViewModelProvider(this, pocketViewModelFactory)[PocketViewModel::class.java]
    }

    private val weaponViewModelFactory by lazy {
        WeaponViewModelFactory(WeaponRepository(WeaponDatabase.instance(requireActivity().application).getWeaponDao()))
    }

    private val weaponViewModel by lazy {
        ViewModelProvider(this, weaponViewModelFactory)[WeaponViewModel::class.java]
    }

    private val loanViewModelFactory by lazy {
        LoanViewModelFactory(LoanRepository(LoanDatabase.instance(requireActivity().application).getLoanDao()))
    }

    val loanViewModel by lazy {
        ViewModelProvider(this, loanViewModelFactory)[LoanViewModel::class.java]
    }

    private val shipperViewModelFactory by lazy {
        ShipperViewModelFactory(ShipperRepository(ShipperDatabase.instance(requireActivity().application).getShipperDao()))
    }

    private val shipperViewModel by lazy {
        ViewModelProvider(this, shipperViewModelFactory)[ShipperViewModel::class.java]
    }

    private val shippingViewModelFactory by lazy {
        ShippingViewModelFactory(ShippingRepository(ShippingDatabase.instance(requireActivity().application).getShippingDao()))
    }

    private val shippingViewModel by lazy {
        ViewModelProvider(this, shippingViewModelFactory)[ShippingViewModel::class.java]
    }

    private val businessViewModelFactory by lazy {
        BusinessViewModelFactory(BusinessRepository(BusinessDatabase.instance(requireActivity().application).getBusinessDao()))
    }

    private val businessViewModel by lazy {
        ViewModelProvider(this, businessViewModelFactory)[BusinessViewModel::class.java]
    }

    private val propertyViewModelFactory by lazy {
        PropertyViewModelFactory(PropertyRepository(PropertyDatabase.instance(requireActivity().application).getPropertyDao()))
    }

    private val propertyViewModel by lazy {
        ViewModelProvider(this, propertyViewModelFactory)[PropertyViewModel::class.java]
    }

    private val druglabViewModelFactory by lazy {
        DruglabViewModelFactory(DruglabRepository(DruglabDatabase.instance(requireActivity().application).getDruglabDao()))
    }

    private val druglabViewModel by lazy {
        ViewModelProvider(this, druglabViewModelFactory)[DruglabViewModel::class.java]
    }

    /**
     * Built once per fragment instance and reused by every view created for it; onDestroyView only
     * detaches it from the RecyclerView.
     */
    val productAdapter by lazy { ProductAdapter(this) }
    /**
     * It observes products with viewLifecycleOwner, so onViewCreated builds one for each view.
     */
    lateinit var pocketAdapter: PocketAdapter

    /**
     * Builds one row for each city and drug pair, with ids counting from 1 in city-major order.
     * With 2 cities and 3 drugs, ids 1 to 3 hold the first city's drugs and 4 to 6 the second's.
     * Min and max prices come from the catalog and the remaining numbers start at zero. It is
     * written to the database only on a new game.
     */
    private val productList = mutableListOf<ProductEntity>().apply {
        var count = 1
        for (city in DrugData.cities) {
            for (drug in DrugData.drugs) {
                add(
                    ProductEntity(
                        count++,
                        city,
                        drug.name,
                        drug.minPrice,
                        drug.maxPrice,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0
                    )
                )
            }
        }
    }

    /**
     * Copies each catalog weapon into an entity, giving ids 1, 2, 3 and so on in catalog order.
     * The lists below follow the same numbering over their own catalogs.
     */
    private val weaponList = mutableListOf<WeaponEntity>().apply {
        var count = 1
        for (weapon in WeaponData.weapons) {
            add(
                WeaponEntity(
                    count++,
                    weapon.name,
                    weapon.type,
                    weapon.price,
                    weapon.maxAmount,
                    weapon.amount,
                    weapon.damage,
                    weapon.premium
                )
            )
        }
    }
    private val loanList = mutableListOf<LoanEntity>().apply {
        var count = 1
        for (loan in LoanData.loans) {
            add(
                LoanEntity(
                    count++,
                    loan.rate,
                    loan.days,
                    loan.debt,
                    loan.daysLeft,
                    loan.teachAmount,
                    loan.name
                )
            )
        }
    }
    /**
     * Here the running id is the second constructor argument, after the name.
     */
    private val shipperList = mutableListOf<ShipperEntity>().apply {
        var count = 1
        for (shipper in ShipperData.shippers) {
            add(ShipperEntity(shipper.name, count++, shipper.costModifier))
        }
    }
    private val businessList = mutableListOf<BusinessEntity>().apply {
        var count = 1
        for (business in BusinessCatalog.businesses) {
            add(
                BusinessEntity(
                    count++,
                    business.name,
                    business.price,
                    business.upgradePrice,
                    business.income,
                    business.level,
                    business.lifestyle,
                    business.respect,
                    business.days,
                    business.premium
                )
            )
        }
    }

    private val propertyList = mutableListOf<PropertyEntity>().apply {
        var count = 1
        for (property in PropertyData.properties) {
            add(
                PropertyEntity(
                    count++,
                    property.upgradePrice,
                    property.level,
                    property.lifestyle,
                    property.respect,
                    property.premium,
                    property.price,
                    property.name
                )
            )
        }
    }
    /**
     * Drawn from DrugCatalog, not DrugData, so its entries are separate from the trading products
     * above.
     */
    private val druglabList = mutableListOf<DruglabEntity>().apply {
        var count = 1
        for (drug in DrugCatalog.drugs) {
            add(
                DruglabEntity(
                    count++,
                    drug.upgradePrice,
                    drug.level,
                    drug.productAmount,
                    drug.lifestyle,
                    drug.respect,
                    drug.premium,
                    drug.price,
                    drug.name
                )
            )
        }
    }

    /**
     * Merges arrived shipments into stored pockets. Successful shipments are grouped by product
     * name. For each group, an existing pocket is updated in place; otherwise a new one is
     * inserted. Returns the group entities it built, not the stored rows. Example: successful
     * shipments of one product with 10 at price 5 and 20 at price 8 give quantity 30, spent 50 +
     * 160 = 210, average 210 / 30 = 7.
     */
    private suspend fun handlePocketOperations(shipments: List<ShippingEntity>): List<PocketEntity> {
        // Group successful shipments by product name and calculate total quantity and total spent
        val groupedShipments = shipments
            .filter { it.success }
            .groupBy { it.shippingProductName }
            .mapValues { entry ->
                val totalQuantity = entry.value.sumOf { it.quantity }
                // Spent counts the price per unit times the units of each shipment.
                val totalSpent = entry.value.sumOf { it.price * it.quantity }
                Pair(totalQuantity, totalSpent)
            }

        // Create PocketEntity objects for each group
        val pocketEntities = groupedShipments.map { (productName, details) ->
            val (quantity, spent) = details
            // Takes the price from the first shipment of that name in the full list, successful or
            // not. In the example above it is 5.
            val price = shipments.firstOrNull { it.shippingProductName == productName }?.price ?: 0
            // Passes quantity twice, once as the current amount and once as the amount bought, and
            // spent / quantity as the average.
            PocketEntity(
                0,
                price,
                quantity,
                spent,
                quantity,
                spent / quantity,
                productName,
            )
        }

        // Handle each PocketEntity
        val result = mutableListOf<PocketEntity>()
        for (pocketEntity in pocketEntities) {
            // Lookups run one after another, each suspending until its LiveData delivers a value.
            // LiveData delivers only while the view lifecycle is at least started, and it drops
            // the observer if the view is destroyed first.
            val pocketData = pocketViewModel.findPocket(pocketEntity.name)
            // wait for the first value of the stored pocket with this name
            val existingPocket = suspendCoroutine<PocketEntity?> { continuation ->
                pocketData.observe(viewLifecycleOwner, SelfRemovingObserver(pocketData, continuation))
            }
            // Adds the new amounts and recomputes the average from the running totals. A pocket
            // with 10 bought for 60 that receives 30 for 210 ends with 40 bought for 270, and an
            // average of 270 / 40.
            if (existingPocket != null) {
                existingPocket.quantity += pocketEntity.quantity
                existingPocket.totalSpent += pocketEntity.totalSpent
                existingPocket.totalQuantityBought += pocketEntity.totalQuantityBought
                existingPocket.averagePrice =
                    existingPocket.totalSpent / existingPocket.totalQuantityBought
                pocketViewModel.updatePocketItem(existingPocket)
                // Relies on pocketAdapter, which onViewCreated assigns before any new day can run.
                pocketAdapter.notifyDataSetChanged()
            } else {
                // A group with zero quantity creates no new pocket row.
                if (pocketEntity.quantity != 0) {
                    pocketViewModel.insertPocketItems(listOf(pocketEntity))
                }
            }
            result.add(pocketEntity)
        }
        return result
    }

    /**
     * Hands the three values to a fresh RumorDialog through its properties and shows it in this
     * fragment's child manager.
     */
    override fun onRumorChosen(spyName: String, rumorTarget: String, rumorSubject: String) {
        val rumorDialog = RumorDialog().apply {
            this.spyName = spyName
            this.rumorTarget = rumorTarget
            this.rumorSubject = rumorSubject
        }
        rumorDialog.show(childFragmentManager, "RumorDialog")
    }

    /**
     * Computes the score from net worth per day, plus lifestyle and respect, scaled by rank per
     * 100, plus health. All operands are integers, since the result is a Long. Example: money
     * 1000, bank 500, extra 0, income 100, debt 100 give 1500. On day 5 that is 300; adding
     * lifestyle 20 and respect 10 gives 330. Times rank 2 is 660, and 660 / 100 is 6. Adding
     * health 80 gives 86.
     */
    private fun calculateScore(): Long {
        val gameData = AppFlags.defaults
        return ((gameData.money + gameData.bank + gameData.leaderboardExtraMoney + gameData.dailyIncome - gameData.debt) / gameData.currentDay + gameData.lifestyle + gameData.respect) * gameData.rank / 100 + gameData.health
    }

    /**
     * Follows the same travel steps as the plain fly-away branch of onItemChosen, but charges the
     * given amount instead of the city price.
     */
    override fun onAmountChosen(amount: Int, cityName: String) {
        soundManager.playFlyAwaySound()
        AppFlags.defaults.money -= amount
        AppFlags.defaults.currentCity = cityName
        cityImageBinder.setCityImage(AppFlags.defaults.currentCity)
        handleNewDay()
        // nextInt(6) == 1 gives a one-in-six chance of an encounter after the new day has already
        // run. The flag is set to 1 before navigating; onViewCreated later runs a new day and
        // resets it when it finds 2.
        if (Random.nextInt(6) == 1) {
            AppFlags.defaults.enemyFragmentOpen = 1
            val navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_activity_main)
            // Pops the current destination inclusively, so the enemy screen replaces this one
            // instead of stacking on top of it.
            navController.currentDestination?.id?.let { navController.popBackStack(it, true) }
            navController.navigate(R.id.navigation_enemy, null)
        }
    }

    override fun onPocketDump(pocketEntity: PocketEntity, adapter: PocketAdapter) {
        // The dialog gets this fragment as its DumpListener, so a confirmed dump returns through
        // onDumpRequested.
        val productDialog =
            DumpDialog(pocketEntity, pocketViewModel, this)
        productDialog.show(childFragmentManager, "ProductDumpDialog")
    }

    override fun onShowDialog(pocketEntity: PocketEntity, adapter: PocketAdapter) {
        // Reads the product list once and hands it to SwitchingObserver with the pocket and
        // adapter. The owner is the fragment itself, not viewLifecycleOwner, so delivery is tied
        // to the fragment's lifecycle.
        mainViewModel.products.observeOnce(
            this,
            SwitchingObserver(pocketEntity, adapter, this, 0)
        )
    }

    override fun onItemChosen(destination: City, amount: Int) {
        // A positive amount sends the choice through NoScentDialog; zero or less travels at once
        // and charges only the city price.
        if (amount > 0) {
            val noScentDialog =
                NoScentDialog(amount, weaponViewModel, destination, this, soundManager)
            noScentDialog.show(childFragmentManager, "NoScentDialog")
        } else { // Fly away to the next place
            soundManager.playFlyAwaySound()
            AppFlags.defaults.money -= destination.cityPrice
            AppFlags.defaults.currentCity = destination.cityName
            cityImageBinder.setCityImage(AppFlags.defaults.currentCity)
            handleNewDay()
            if (Random.nextInt(6) == 1) {
                AppFlags.defaults.enemyFragmentOpen = 1
                val navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_activity_main)
                navController.currentDestination?.id?.let { navController.popBackStack(it, true) }
                navController.navigate(R.id.navigation_enemy, null)
            }
        }
    }

    override fun onPayBack() {
        // Only the health check happens here; a game-over dialog appears when health is zero or
        // below.
        if (AppFlags.defaults.health <= 0) {
            GameOverDialog().show(childFragmentManager, "GameOverDialog")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The cast to MainActivity assumes that activity hosts this fragment; any other host throws
     * ClassCastException. onProductSold below does the same four steps.
     */
    override fun onProductBuy(product: ProductEntity) {
        mainViewModel.updateProducts(listOf(product))
        (context as MainActivity).updateScore()
        securePreferences.save()
        soundManager.playBuySellSound()
    }

    override fun onProductSold(product: ProductEntity) {
        mainViewModel.updateProducts(listOf(product))
        (context as MainActivity).updateScore()
        securePreferences.save()
        soundManager.playBuySellSound()
    }

    /**
     * Writes the changed pocket and redraws the whole pocket list.
     */
    override fun onDumpRequested(pocket: PocketEntity) {
        pocketViewModel.updatePocketItem(pocket)
        pocketAdapter.notifyDataSetChanged()
    }

    /**
     * The order matters. Adapters are attached first. securePreferences must exist before the
     * new-game flag is read, and seeding and load run before the day, enemy and city checks read
     * gameData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built anew for each view because it observes products with this view's lifecycle owner;
        // this fragment fills each of its listener roles.
        pocketAdapter = PocketAdapter(
            this,
            this,
            this,
            true,
            mainViewModel.products,
            viewLifecycleOwner
        )
        // Set the adapters for the pocket and product RecyclerViews
        binding.recyclerPocket.adapter = pocketAdapter
        binding.recyclerProducts.adapter = productAdapter

        // Initialize secure preferences and shared preferences
        securePreferences = SecurePreferences(requireContext())
        // Defaults to true, so an install with no stored key is treated as a new game and seeds
        // the databases.
        AppFlags.enabled = securePreferences.preferences.getBoolean("isNewGame", true)
        soundManager = (requireActivity() as MainActivity).soundManager

        // init city
        val gameData = AppFlags.defaults
        cityImageBinder.setCityImage(gameData.currentCity)

        // Insert default objects in DB if it's a new game
        if (AppFlags.enabled) {
            // Seeds every table from the catalog lists built at construction; these calls are not
            // awaited here.
            mainViewModel.insertProducts(productList)
            weaponViewModel.insertWeapons(weaponList)
            loanViewModel.insertLoanItems(loanList)
            shipperViewModel.insertShipperJob(shipperList)
            businessViewModel.insertBusinessCoroutine(businessList)
            propertyViewModel.insertPropertyJob(propertyList)
            druglabViewModel.insertDruglabCoroutine(druglabList)
            // Cleared both in memory and in preferences, so seeding happens only once across
            // launches.
            AppFlags.enabled = false
            securePreferences.preferences.edit {
                putBoolean(
                    "isNewGame",
                    false
                )
            }
            securePreferences.preferences.edit {
                putString(
                    "dbp",
                    "YOUR_DATABASE_PASSWORD"
                )
            }
        }

        // load preferences from secure file
        securePreferences.load()

        // show gameover dialog if user already have enough days
        if (gameData.currentDay > gameData.maxDays) {
            // The game ends once the day counter passes maxDays, checked here on each view
            // creation and again after each new day.
            GameOverDialog().show(childFragmentManager, "GameOverDialog")
        }

        // When the status is 2, a new day runs and the status goes back to 0 in memory and in
        // storage, so it runs only once.
        if (gameData.enemyFragmentOpen == 2) {
            handleNewDay()
            gameData.enemyFragmentOpen = 0
            securePreferences.saveStatus(0)
        }

        if (gameData.citySelected.isNotEmpty()) {
            // Charges for a pending city choice unless enemyDestroy is 1 or the price is not
            // positive; in those cases the selection stays set. Example: money 5000 and price 300
            // leave 4700.
            if (gameData.citySelectedPrice > 0 && gameData.enemyDestroy != 1) {
                gameData.money = gameData.money.minus(gameData.citySelectedPrice)
                (context as MainActivity).updateMoney()
                securePreferences.saveMoney(gameData.money)

                gameData.currentCity = gameData.citySelected
                cityImageBinder.setCityImage(gameData.citySelected)
                // Clearing the selection keeps the next view creation from charging for it again.
                gameData.citySelected = ""
                gameData.citySelectedPrice = 0
                securePreferences.save()
            }
        }

        // get data
        mainViewModel.findProductsByCity(gameData.currentCity).observeOnce(viewLifecycleOwner, ProductObserver(1, this))

        // The two buttons use two different MenuClickListener classes from separate packages, each
        // given 5 and this fragment.
        binding.btnFlyAway.setOnClickListener(
            MenuClickListener(
                5,
                this
            )
        )
        binding.btnStayHere.setOnClickListener(app.ui.clicks.MenuClickListener(5, this))
        // populate POCKET ENTITY recyclerView
        pocketViewModel.allPockets.observe(viewLifecycleOwner, PocketsLoadedLambda(this)::invoke)
    }

    /**
     * Advances the game by one day. Rank is judged on money plus bank before this day's interest
     * and income are added. Work that needs the database or LiveData is started asynchronously, so
     * it can finish after the counters below are already updated and saved.
     */
    fun handleNewDay() {
        var shouldIncreaseRankDate = false
        val gameData = AppFlags.defaults
        val currentRank = gameData.rank
        val totalMoney = gameData.money + gameData.bank

        // Picks the tier that holds the total. Example: money 30000 and bank 30000 give 60000,
        // which falls in tier 2.
        val rankData = when (totalMoney) {
            in 0L..50000L -> RankData(1, 10, 0, 25)
            in 50001L..400000L -> RankData(2, 25, 0, 100)
            in 400001L..3000000L -> RankData(3, 100, 0, 300)
            in 3000001L..25000000L -> RankData(4, 600, 50, 1500)
            in 25000001L..150000000L -> RankData(5, 3500, 100, 10000)
            else -> RankData(6, 20000, 200, 60000)
        }

        // Mirrors the tier bounds as Int ranges. It is used only to tell when the total has moved
        // into a different tier.
        val range = when (totalMoney) {
            in 0L..50000L -> 0..50000
            in 50001L..400000L -> 50001..400000
            in 400001L..3000000L -> 400001..3000000
            in 3000001L..25000000L -> 3000001..25000000
            in 25000001L..150000000L -> 25000001..150000000
            else -> 150000001..Int.MAX_VALUE
        }

        // handle the range
        if (range != gameData.previousRankMoneyRange) {
            // Resetting on a tier change makes the day counter count days spent in one tier.
            gameData.rankDay = 0
            gameData.previousRankMoneyRange = range
        }

        when {
            // Promotion needs four calls in a row in a higher tier: the counter goes 1, 2 and 3 on
            // the first three, and the fourth sets the rank. The rank jumps straight to the tier's
            // rank, even across several steps.
            currentRank < rankData.rank -> {
                if (gameData.rankDay >= 3) {
                    shouldIncreaseRankDate = true
                } else {
                    gameData.rankDay = gameData.rankDay.plus(1)
                }
            }

            // Demotion goes down one rank at a time. Because the counter restarts at 0, each
            // further step down takes four more calls while the total stays in a lower tier.
            currentRank > rankData.rank -> {
                if (gameData.rankDay >= 3) {
                    gameData.rankDay = 0
                    gameData.rank--
                    Navigation.createNavigateOnClickListener(gameData.rank)
                } else {
                    gameData.rankDay = gameData.rankDay.plus(1)
                }
            }
        }

        if (shouldIncreaseRankDate) {
            gameData.rank = rankData.rank
            gameData.rankDay = 0
            Navigation.createNavigateOnClickListener(gameData.rank)
            // maxRank only grows, so only reaching a new highest rank adds 5 days. Example:
            // maxRank 2 and promotion to 3 set maxRank 3 and add 5 to maxDays; regaining rank 3
            // later adds nothing.
            if (gameData.rank > gameData.maxRank) {
                gameData.maxRank = rankData.rank
                gameData.maxDays += 5
            }
        }

        // Product updates run on the IO dispatcher and are not awaited by the rest of this method.
        lifecycleScope.launch(Dispatchers.IO) {
            handleProductNewDay(this@HomeFragment)
        }

        // for events: fresh queries, since a LiveData kept from an earlier day hands back that day's rows first
        loanViewModel.repository.loanDao.observeLoans().observeOnce(viewLifecycleOwner, LoanObserver(this))
        druglabViewModel.repository.druglabDao.observeActiveDruglabs().observeOnce(viewLifecycleOwner, DrugLabObserver(this))

        // processShipments observes LiveData, which must happen on the main thread, hence the Main
        // context.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                processShipments(this@HomeFragment)
            }
        }

        gameData.currentDay = (gameData.currentDay) + 1
        // Adds bank times the rate over 100 to the bank. Example: bank 10000 at rate 3 becomes
        // 10000 + 300 = 10300.
        gameData.bank = gameData.bank * gameData.bankInvestRate / 100 + gameData.bank
        gameData.money = gameData.money + gameData.dailyIncome
        securePreferences.save()
        // Update rank
        val activity = context as MainActivity
        // Rank numbers 1 to 6 map to titles; any other value shows an empty label.
        activity.binding.tvRank.text = when (gameData.rank) {
            1 -> {
                "Wannabe"
            }

            2 -> {
                "Operator"
            }

            3 -> {
                "Dealer"
            }

            4 -> {
                "Boss"
            }

            5 -> {
                "Distributor"
            }

            6 -> {
                "Drug Lord"
            }

            else -> {
                ""
            }
        }

        activity.updateBank()
        activity.updateCapacity()
        activity.updateDay()
        activity.updateMoney()
        (context as MainActivity).updateScore()

        // send rank to leaderboard
        if (gameData.premium == 1) {
            // Premium players submit to a separate leaderboard. calculateScore runs after the day
            // increment, so it divides by the new day number.
            requireActivity()
            ScoreSubmitterFactory.create().submit(gameData.leaderBoardPremiumID, calculateScore())
        } else {
            requireActivity()
            ScoreSubmitterFactory.create().submit(gameData.leaderBoardNormalID, calculateScore())
        }

        // The review prompt is requested only on the day that reaches exactly 10, and launches
        // only if the request succeeds.
        if (gameData.currentDay == 10) {
            val reviewActivity = requireActivity()
            val manager = ReviewManagerFactory.create(reviewActivity)
            manager.requestReviewFlow().addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    manager.launchReviewFlow(reviewActivity, request.result)
                }
            }
        }
        if (gameData.currentDay > gameData.maxDays) {
            GameOverDialog().show(childFragmentManager, "GameOverDialog")
        }
    }

    // Shows the pay back dialog for the loan at the given index; the dialog callback moves on to the next one
    fun showLoanPaybackDialog(index: Int, loans: List<LoanEntity>) {
        // An index at or past the end shows nothing, which ends the chain; an empty list shows no
        // dialog at all.
        if (index < loans.size) {
            val loanDialog = LoanPaybackDialogFragment(loans[index], loanViewModel, this, soundManager)
            loanDialog.actionCallback = NextItemCallback(this, loans, index)
            loanDialog.show(childFragmentManager, "LoanNeedPayBackDialog")
        }
    }

    override fun onProductSell(product: ProductEntity, adapter: ProductAdapter) {
        // Opens BuyItemDialog with the product, its adapter and the pocket view model.
        BuyItemDialog(product, adapter, pocketViewModel).show(childFragmentManager, "BuyItemDialog")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Adapters are detached before the binding is cleared, because the binding getter throws
        // once _binding is null. productAdapter outlives the view, so it must not stay attached to
        // an old RecyclerView.
        binding.recyclerPocket.adapter = null
        binding.recyclerProducts.adapter = null
        _binding = null
    }

    // Extension function to observe a LiveData and then unsubscribe it
    fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<in T>) {
        // The wrapper removes itself after its first delivered value. As a member extension, it
        // can only be called where a HomeFragment is the receiver scope.
        observe(lifecycleOwner, object : Observer<T> {
            override fun onChanged(value: T) {
                observer.onChanged(value)
                removeObserver(this)
            }
        })
    }

    companion object {
        const val CLASS_INIT = 0
        /**
         * Processes one day of shipments for the current city, in order: decrease days left, wait
         * for the view model's callback, read the shipments for the current city, merge them into
         * pockets, announce successes, then update inventory and delete every shipment row read.
         */
        suspend fun processShipments(fragment: HomeFragment) {
            fragment.shippingViewModel.decreaseDaysLeft()
            // wait until the days left of all shipments have been decreased
            suspendCoroutine<Unit> { continuation ->
                fragment.shippingViewModel.listener = ShippingViewModel.Callback { continuation.resume(Unit) }
            }
            // Uses currentCity as it is when this runs, which is after any travel that triggered
            // the new day.
            val livedata = fragment.shippingViewModel.shippingByDestination(AppFlags.defaults.currentCity)
            val shipments = suspendCoroutine<List<ShippingEntity>> { continuation ->
                livedata.observe(
                    fragment.viewLifecycleOwner,
                    SelfRemovingObserver(livedata, continuation)
                )
            }
            fragment.handlePocketOperations(shipments)
            val hasSuccess = shipments.any { it.success }
            if (hasSuccess) {
                // Shown in the parent fragment manager, and only when at least one shipment
                // arrived successfully.
                ShipmentNewsDialogFragment(shipments).show(
                    fragment.parentFragmentManager,
                    "ShipmentNewsDialog"
                )
            }
            // Every shipment read here is deleted, successful or not; only successful ones add to
            // inventory. Example: inventory 50 with a successful shipment of 30 becomes 80.
            shipments.forEach { shippingEntity ->
                if (shippingEntity.success) {
                    AppFlags.defaults.inventoryAmount =
                        AppFlags.defaults.inventoryAmount + shippingEntity.quantity
                    fragment.securePreferences.saveInventory(AppFlags.defaults.inventoryAmount)
                    (fragment.context as MainActivity).updateCapacity()
                }
                fragment.shippingViewModel.deleteShippingItem(shippingEntity)
            }
            // Clears the callback that captured this run's continuation, which has already been
            // resumed and must not be resumed again.
            fragment.shippingViewModel.listener = null
        }
    }
}
