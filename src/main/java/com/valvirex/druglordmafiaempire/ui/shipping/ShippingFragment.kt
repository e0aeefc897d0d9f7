/*
 * Lets the player move pocket items into a staged shipment, pick a shipper, a speed and a
 * destination city, and pay to book it. Four Room-backed view models (shippers, pocket, staged
 * items, booked shipments) are built lazily from their factories and feed three lists, and the
 * adapters call back into this fragment through its listener interfaces. A shipper choice is held
 * in pendingShipment until the confirm dialog calls onShipmentConfirmed. That method writes
 * shipments, deducts money and inventory from AppFlags.defaults and clears the staged items.
 * Staged items removed by delete or on resume are merged back into the pocket, and the speed radio
 * value set in onViewCreated drives both delivery days and price.
 */
package com.valvirex.druglordmafiaempire.ui.shipping

import ui.adapters.ShipperAdapter
import ui.adapters.ShippingAdapter
import ui.adapters.ShippingPocketAdapter
import ui.adapters.FunctionObserver
import ui.adapters.OfferListBuilder
import kotlin.jvm.internal.Ref
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import com.valvirex.druglordmafiaempire.MainActivity
import com.valvirex.druglordmafiaempire.R
import com.valvirex.druglordmafiaempire.data.PocketDatabase
import com.valvirex.druglordmafiaempire.data.ShipperDatabase
import com.valvirex.druglordmafiaempire.data.ShippingDatabase
import com.valvirex.druglordmafiaempire.data.ShippingItemsDatabase
import app.data.AppFlags
import com.valvirex.druglordmafiaempire.databinding.FragmentShippingBinding
import ui.dialog.ShippingAddDialog
import ui.dialog.ShippingConfirmDialog
import app.game.entity.PocketEntity
import app.game.entity.ShipperEntity
import app.game.entity.ShippingEntity
import app.game.entity.ShippingItemsEntity
import app.gamedata.ShipperChoiceListener
import app.gamedata.SecurePreferences
import kotlinx.coroutines.launch
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import app.repository.PocketRepository
import app.repository.ShippingItemsRepository
import app.repository.ShippingRepository
import shippers.ShipperRepository
import app.viewmodel.PocketViewModelFactory
import app.viewmodel.PocketViewModel
import app.viewmodel.ShipperViewModel
import app.viewmodel.ShipperViewModelFactory
import app.viewmodel.ShippingItemsViewModel
import app.viewmodel.ShippingItemsViewModelFactory
import app.viewmodel.ShippingViewModel
import app.viewmodel.ShippingViewModelFactory

class ShippingFragment : Fragment(), ShippingPocketAdapter.ShippingPocketListener,
    ShippingAdapter.ItemDeleteListener, ShipperAdapter.ShipperListener, ShipperChoiceListener {

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses in onCreateView and
     * onViewCreated rely on that window.
     */
    private var binding: FragmentShippingBinding? = null
    /**
     * Set in onCreateView; onRefresh and onShipperSelected write through it, so calling them
     * before the view is created throws for an uninitialized lateinit.
     */
    private lateinit var securePreferences: SecurePreferences
    /**
     * Shipper picked in onShipperChosen and kept while the confirm dialog is open;
     * onShipmentConfirmed returns early when it is null.
     */
    private var pendingShipment: ShipperEntity? = null

    /**
     * Uses requireActivity, so this and the other lazy factories must first be read after the
     * fragment is attached.
     */
    private val shipperViewModelFactory by lazy {
        val application = requireActivity().application
        val database = ShipperDatabase.getInstance(application)
        val shipperDao = database.getShipperDao()
        ShipperViewModelFactory(ShipperRepository(shipperDao))
    }

    private val shipperViewModel by lazy {
        // Passing this fragment as the owner keeps the view model for the fragment's whole life
        // rather than only its view.
        ViewModelProvider(this, shipperViewModelFactory).get(ShipperViewModel::class.java)
    }

    private val pocketViewModelFactory by lazy {
        val application = requireActivity().application
        val database = PocketDatabase.getInstance(application)
        val pocketDao = database.getPocketDao()
        PocketViewModelFactory(PocketRepository(pocketDao))
    }

    private val pocketViewModel by lazy {
        ViewModelProvider(this, pocketViewModelFactory).get(PocketViewModel::class.java)
    }

    private val shippingItemsViewModelFactory by lazy {
        val context = requireActivity().application
        // Read on each first access of this lazy, even when the database instance already exists
        // and the passphrase goes unused.
        val passphrase = SecurePreferences(context).getPassphrase()
        // The shipping items database is encrypted with the stored passphrase
        val database = ShippingItemsDatabase.INSTANCE ?: synchronized(ShippingItemsDatabase::class.java) {
            // Another thread may have built it while this one waited for the lock.
            ShippingItemsDatabase.INSTANCE?.let { return@synchronized it }
            // The passphrase characters become the key bytes SQLCipher's factory needs, so every
            // open must use the same stored passphrase or the existing file cannot be read.
            val factory = SupportFactory(SQLiteDatabase.getBytes(passphrase.toCharArray()))
            // fallbackToDestructiveMigration makes Room drop and recreate the tables on a schema
            // version change that has no migration, losing any staged items.
            val instance = Room.databaseBuilder(
                context.applicationContext,
                ShippingItemsDatabase::class.java,
                "shippingItems_database"
            )
                .fallbackToDestructiveMigration()
                .openHelperFactory(factory)
                .build()
            // Published before returning so later callers take the fast path outside the lock.
            ShippingItemsDatabase.INSTANCE = instance
            instance
        }
        val shippingItemsDao = database.getShippingItemsDao()
        ShippingItemsViewModelFactory(ShippingItemsRepository(shippingItemsDao))
    }

    private val shippingItemsViewModel by lazy {
        ViewModelProvider(this, shippingItemsViewModelFactory).get(ShippingItemsViewModel::class.java)
    }

    private val shippingViewModelFactory by lazy {
        val application = requireActivity().application
        val database = ShippingDatabase.getInstance(application)
        val shippingDao = database.getShippingDao()
        ShippingViewModelFactory(ShippingRepository(shippingDao))
    }

    private val shippingViewModel by lazy {
        ViewModelProvider(this, shippingViewModelFactory).get(ShippingViewModel::class.java)
    }

    /**
     * Observes with viewLifecycleOwner, so onViewCreated builds one for each view.
     */
    private lateinit var shipperAdapter: ShipperAdapter

    /**
     * Both list adapters report clicks and deletes back to this fragment as their listener.
     */
    private val shippingPocketAdapter by lazy { ShippingPocketAdapter(this) }

    private val shippingItemsAdapter by lazy { ShippingAdapter(this) }

    override fun onPocketClick(pocketEntity: PocketEntity?, adapter: ShippingPocketAdapter) {
        // Uses the shippingPocketAdapter field rather than the adapter argument.
        val dialog = ShippingAddDialog(pocketEntity, pocketViewModel, shippingPocketAdapter, shippingItemsViewModel)
        dialog.show(parentFragmentManager, "ShippingAddDialog")
    }

    override fun onRefresh() {
        // The cast throws unless the fragment is attached to a MainActivity; money is persisted
        // from AppFlags.defaults before main.updateMoney is asked to show it.
        val main = context as MainActivity
        securePreferences.saveMoney(AppFlags.defaults.money)
        main.updateMoney()
    }

    override fun onShipperChosen(shipperEntity: ShipperEntity?) {
        // Overwritten on each choice, so only the last shipper picked before confirming is booked.
        pendingShipment = shipperEntity
        val dialog = ShippingConfirmDialog()
        // The dialog calls back into onShipmentConfirmed through this listener.
        dialog.listener = this
        dialog.show(parentFragmentManager, "ShippingConfirmDialog")
    }

    // Books the pending shipment with the selected shipper and charges its cost
    override fun onShipmentConfirmed() {
        val shipper = pendingShipment ?: return
        val adapter = shipperAdapter
        // Set by the spinner listener in onViewCreated.
        val shipmentName = adapter.destinationCity
        val items = ArrayList<ShippingEntity>()
        // Stays 0 if the radio value is not 1, 2 or 4.
        var shippingDays = 0
        val shipperMultiplier = ShipperAdapter.distanceTo(shipmentName)
        val defaults = AppFlags.defaults
        // Radio selection value -> days until delivery
        when (defaults.shipperRadioButton) {
            1 -> shippingDays = 3
            2 -> shippingDays = 2
            4 -> shippingDays = 1
        }
        val totalLiveData = adapter.shippingItems
        if (totalLiveData != null) {
            val lifecycleOwner = adapter.lifecycleOwner!!
            // One ShippingEntity per staged item, each with its own roll against the shipper's rate
            val days = Ref.IntRef()
            days.element = shippingDays
            totalLiveData.observe(
                lifecycleOwner,
                FunctionObserver(
                    OfferListBuilder(
                        adapter,
                        shipper,
                        shipmentName,
                        days,
                        items
                    )
                )
            )
        }
        val shippingViewModel = adapter.shippingViewModel
        // Launched after the observer is registered and runs in the shipping view model's scope.
        shippingViewModel.viewModelScope.launch {
            shippingViewModel.repository.insert(items)
        }
        // The radio value also scales the price, so overnight (4) costs four times the three-day
        // rate (1). For example, multiplier 200 and costModifier 3 give baseCost 6; with
        // totalAmount 10, radio 2 and shipperPremium 4, cost = 6 * 10 * 2 / 4 = 30.
        val baseCost = shipperMultiplier / 100 * shipper.costModifier
        val totalAmount = adapter.totalQuantity
        val cost = baseCost * totalAmount * defaults.shipperRadioButton / defaults.shipperPremium
        // Money and inventory change only in memory here; the two listener calls below persist
        // them and update the activity.
        defaults.money -= cost.toLong()
        defaults.inventoryAmount -= totalAmount
        // onRefresh saves money and onShipperSelected saves inventory, so both calls must follow
        // the deductions above.
        val refresh = adapter.listener
        refresh.onRefresh()
        refresh.onShipperSelected()
        val itemsViewModel = adapter.shippingItemsViewModel
        // Unlike onResume, the staged items are deleted here without being returned to the pocket.
        val itemsToRestore = itemsViewModel.shippingItems.value
        if (itemsToRestore != null) {
            itemsToRestore.forEach { item ->
                itemsViewModel.deleteShippingItem(item)
            }
        }
    }

    override fun onItemDelete(shippingItemsEntity: ShippingItemsEntity) {
        // The staged row is deleted first; the pocket is then restored from the entity passed in,
        // which still holds the removed quantity.
        shippingItemsViewModel.deleteShippingItem(shippingItemsEntity)
        val deletedProduct = shippingItemsEntity
        val pocketItem = pocketViewModel.findPocket(deletedProduct.name)
        // Puts the removed item back into the pocket once, then stops observing
        pocketItem.observeForever(object : Observer<PocketEntity?> {
            override fun onChanged(value: PocketEntity?) {
                // Removed first because observeForever is not bound to a lifecycle; left in place,
                // every later change to this pocket row would add the quantity again.
                pocketItem.removeObserver(this)
                if (value != null) {
                    // Merges by summing: pocket quantity 5 and totalSpent 100 plus a deleted item
                    // of quantity 2 at averagePrice 30 give quantity 7, totalSpent 160 and
                    // totalQuantityBought raised by 2.
                    val updatedPocket = PocketEntity.copy(value,
                        value.quantity + deletedProduct.quantity,
                        value.totalSpent + deletedProduct.averagePrice * deletedProduct.quantity,
                        value.totalQuantityBought + deletedProduct.quantity, 0, 0x47
                    )
                    pocketViewModel.updatePocketItem(updatedPocket)
                } else {
                    // No pocket row has this name, so one is created from the staged item's own
                    // fields.
                    val newPocket = PocketEntity(
                        deletedProduct.id,
                        deletedProduct.price,
                        deletedProduct.quantity,
                        deletedProduct.totalSpent,
                        deletedProduct.totalQuantityBought,
                        deletedProduct.averagePrice,
                        deletedProduct.name
                    )
                    pocketViewModel.insertPocketItems(listOf(newPocket))
                }
            }
        })
        shippingPocketAdapter.notifyDataSetChanged()
    }

    override fun onShipperSelected() {
        val main = context as MainActivity
        // Persists the inventory amount already reduced in onShipmentConfirmed and asks
        // MainActivity to redraw capacity; the cast needs the fragment attached to MainActivity.
        securePreferences.saveInventory(AppFlags.defaults.inventoryAmount)
        main.updateCapacity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShippingBinding.inflate(inflater, container, false)
        // Created here so onRefresh and onShipperSelected can use it once the view exists.
        securePreferences = SecurePreferences(requireContext())
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment holding the old view tree while it has no view.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Items still waiting for shipment go back into the pocket
        shippingItemsViewModel.shippingItems.value.orEmpty().forEach { item ->
            val pocket = pocketViewModel.findPocket(item.name)
            // Same one-shot pattern as onItemDelete: the observer detaches on its first value,
            // then merges into an existing pocket or inserts a new one.
            pocket.observeForever(object : Observer<PocketEntity?> {
                override fun onChanged(value: PocketEntity?) {
                    pocket.removeObserver(this)
                    if (value != null) {
                        val updatedPocket = PocketEntity.copy(value,
                            value.quantity + item.quantity,
                            value.totalSpent + item.averagePrice * item.quantity,
                            value.totalQuantityBought + item.quantity, 0, 0x47
                        )
                        pocketViewModel.updatePocketItem(updatedPocket)
                    } else {
                        val newPocket = PocketEntity(
                            item.id, item.price, item.quantity,
                            item.totalSpent, item.totalQuantityBought,
                            item.averagePrice, item.name
                        )
                        pocketViewModel.insertPocketItems(listOf(newPocket))
                    }
                }
            })
        }
        // Both loops read only the current value; if the staged list has not loaded yet, each sees
        // an empty list and nothing moves.
        shippingItemsViewModel.shippingItems.value.orEmpty().forEach { item ->
            shippingItemsViewModel.deleteShippingItem(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Rebuilt for each view because it holds viewLifecycleOwner; the fragment is passed as
        // both of its listeners.
        shipperAdapter = ShipperAdapter(shippingItemsViewModel.shippingItems, viewLifecycleOwner, shippingViewModel, shippingItemsViewModel, this, this)
        binding!!.recyclerShipper.adapter = shipperAdapter
        binding!!.recyclerShippingPocket.adapter = shippingPocketAdapter
        binding!!.recyclerShippingItems.adapter = shippingItemsAdapter
        // Observed with viewLifecycleOwner so the observers go away with the view and are not
        // doubled when the view is recreated.
        shipperViewModel.allShippers.observe(viewLifecycleOwner) { shippers -> shipperAdapter.submitList(shippers) }
        pocketViewModel.allPockets.observe(viewLifecycleOwner) { pockets -> shippingPocketAdapter.submitList(pockets) }
        shippingItemsViewModel.shippingItems.observe(viewLifecycleOwner) { items -> shippingItemsAdapter.submitList(items) }
        // The default check and the value 1 are set together so the stored speed matches the
        // visible button before any change event.
        binding!!.radioThreeDays.isChecked = true
        val defaults = AppFlags.defaults
        defaults.shipperRadioButton = 1
        binding!!.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // These values feed both the days table and the cost formula in
                // onShipmentConfirmed.
                R.id.radioOvernight -> AppFlags.defaults.shipperRadioButton = 4
                R.id.radioTwoDays -> AppFlags.defaults.shipperRadioButton = 2
                R.id.radioThreeDays -> AppFlags.defaults.shipperRadioButton = 1
            }
        }
        val spinner = binding!!.spinner
        val cityOptions = requireContext().resources.getStringArray(R.array.shipping_city_arrays)
        val cityList = arrayListOf(*cityOptions)
        // Removes the current city so it cannot be chosen as the destination; remove drops only
        // the first equal entry and does nothing if it is absent.
        cityList.remove(defaults.currentCity)
        val adapter = ArrayAdapter(requireContext(), R.layout.shipping_city_item, cityList.toTypedArray())
        adapter.setDropDownViewResource(R.layout.dropdown)
        spinner.adapter = adapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The only place in this fragment where destinationCity is set;
                // onShipmentConfirmed reads it for the distance.
                shipperAdapter.destinationCity = parent?.getItemAtPosition(position).toString()
            }

            // Leaves the previous destination in place.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled from the start, so while this fragment is started, back closes the whole
        // activity instead of popping fragments.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }
        // Passing this as the owner disables the callback while the fragment is not started and
        // removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }
}
