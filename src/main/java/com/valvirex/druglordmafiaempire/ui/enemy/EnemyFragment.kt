/*
 * Runs one encounter screen where the player faces a randomly chosen group of enemies and can
 * fight, run, bribe or surrender. The encounter's state lives in AppFlags.defaults: onViewCreated
 * fills in enemy type, count and health only where they are still unset, shows them, and wires the
 * buttons to listeners, while onDestroyView writes health and count back through
 * SecurePreferences. The in-stock weapon list feeds the RecyclerView, and picking a weapon through
 * the adapter's callback enables Fight. The bribe dialog answers through onConfirm or onCancel,
 * and a refused bribe leads to an armor-reduced attack on the player's health that can end the
 * game.
 */
package com.valvirex.druglordmafiaempire.ui.enemy

import ui.adapters.ActionClickListener
import ui.adapters.ShippingOrSurrenderClickListener
import ui.adapters.BattleClickListener
import ui.adapters.WeaponsAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.data.AppFlags
import com.valvirex.druglordmafiaempire.MainActivity
import com.valvirex.druglordmafiaempire.R
import com.valvirex.druglordmafiaempire.data.PocketDatabase
import com.valvirex.druglordmafiaempire.data.WeaponDatabase
import enemy.combat.ArmorBlockObserver
import enemy.combat.EnemyButtonListener
import enemy.combat.OneShotObserver
import enemy.combat.UpdateListFunction
import com.valvirex.druglordmafiaempire.databinding.FragmentEnemyBinding
import ui.dialog.BribeDialogFragment
import ui.dialog.GameOverDialog
import app.gamedata.EnemyRoster
import app.gamedata.SecurePreferences
import app.gamedata.SoundPlayer
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import app.listeners.NavigationClickListener
import app.repository.PocketRepository
import app.viewmodel.PocketViewModelFactory
import app.viewmodel.PocketViewModel
import app.viewmodel.WeaponViewModelFactory
import app.viewmodel.WeaponViewModel
import app.repository.WeaponRepository

/**
 * Serves as its own weapon-use and bribe listener, so WeaponsAdapter and BribeDialogFragment call
 * straight back into this fragment.
 */
class EnemyFragment : Fragment(), WeaponsAdapter.OnWeaponUseListener,
    BribeDialogFragment.BribeListener {

    /**
     * Holds a value only between onCreateView and onDestroyView, and every binding!! access below
     * depends on that window.
     */
    @JvmField var binding: FragmentEnemyBinding? = null
    /**
     * Holds the attack damage during a refused bribe, not a price; onCancel overwrites it on each
     * call.
     */
    @JvmField var bribeCost: Int = 0
    @JvmField val enemyStats = EnemyRoster()
    /**
     * Empty until onUse stores the name of the weapon the player tapped.
     */
    @JvmField var selectedWeapon: String = ""
    /**
     * Assigned in onViewCreated, so onDestroyView and onCancel need onViewCreated to have run
     * first.
     */
    lateinit var securePreferences: SecurePreferences
    lateinit var soundPlayer: SoundPlayer

    /**
     * Holds a ViewModel factory despite its name; lazy delays requireActivity until first use,
     * after the fragment is attached.
     */
    val weaponRepository by lazy {
        WeaponViewModelFactory(
            WeaponRepository(
                WeaponDatabase.getDatabase(
                    requireActivity().application
                ).getWeaponDao()
            )
        )
    }
    /**
     * Scoped to this fragment, so it is created on the first access and then reused.
     */
    val weaponViewModel: WeaponViewModel by lazy {
        ViewModelProvider(
            this,
            weaponRepository
        ).get(WeaponViewModel::class.java)
    }
    val pocketRepository by lazy {
        PocketViewModelFactory(
            PocketRepository(
                PocketDatabase.getDatabase(
                    requireActivity().application
                ).getPocketDao()
            )
        )
    }
    /**
     * Built the same way as weaponViewModel, from the pocket database.
     */
    val pocketViewModel: PocketViewModel by lazy {
        ViewModelProvider(
            this,
            pocketRepository
        ).get(PocketViewModel::class.java)
    }
    val weaponAdapter by lazy { WeaponsAdapter(this) }

    /**
     * Reads the armor LiveData from the weapon DAO and hands it to OneShotObserver with an
     * ArmorBlockObserver that holds two shared IntRef counters and the onDamage callback. onDamage
     * therefore runs only when the armor data arrives, not before observeDamage returns.
     */
    fun observeDamage(onDamage: (Int) -> Unit) {
        val totalDamageBlockVest = Ref.IntRef()
        val randomDamageBlockVest = Ref.IntRef()
        val data = weaponViewModel.repository.weaponDao.getArmor()
        val observer = 
            ArmorBlockObserver(
                totalDamageBlockVest,
                randomDamageBlockVest,
                onDamage
            )
        data.observe(viewLifecycleOwner, 
            OneShotObserver(
                data,
                observer
            )
        )
    }

    /** All enemies are down: the fight is over and only Close is left. */
    fun onEnemiesDefeated() {
        hideFightButtons()
    }

    fun hideFightButtons() {
        // INVISIBLE keeps each button's space in the layout, so the surrounding views do not shift
        // when the fight ends.
        binding!!.btnSurrender.visibility = View.INVISIBLE
        binding!!.btnFight.visibility = View.INVISIBLE
        binding!!.btnBribe.visibility = View.INVISIBLE
        binding!!.btnRun.visibility = View.INVISIBLE
        binding!!.btnClose.visibility = View.VISIBLE
    }

    override fun onConfirm() {
        // Accepted bribe: the fight ends without damage, and zero enemy health is what
        // onDestroyView saves.
        binding!!.tvEnemyInfo.text = getString(R.string.they_accept_your_bribe)
        hideFightButtons()
        AppFlags.defaults.enemyHealth = 0
    }

    override fun onCancel() {
        // rollEnemyCount sets the size of the attack, and the damage passed into the callback is
        // subtracted from it. For example, a roll of 12 with 5 passed in leaves 7, which comes off
        // the player's health; if the damage is at least the roll, the player takes nothing.
        bribeCost = enemyStats.rollEnemyCount(AppFlags.defaults.enemyType)
        // The refused enemy attacks; armor may absorb part of the damage
        observeDamage { dmg ->
            bribeCost -= dmg
            if (bribeCost > 0) {
                binding!!.tvEnemyInfo.text = getString(R.string.bribeNotAcceptedAttack, bribeCost)
                AppFlags.defaults.health = AppFlags.defaults.health - bribeCost
                securePreferences.saveHealth(AppFlags.defaults.health)
                // Assumes the host is MainActivity, which shows the updated health in its header.
                val mainActivity = context as MainActivity
                mainActivity.updateHealth()
                // Clamps health at zero before saving, so a negative value is never stored, and
                // then opens the game-over dialog.
                if (AppFlags.defaults.health <= 0) {
                    AppFlags.defaults.health = 0
                    securePreferences.saveHealth(0)
                    mainActivity.updateHealth()
                    (GameOverDialog()).show(parentFragmentManager, "GameOverDialog")
                }
            } else {
                binding!!.tvEnemyInfo.text = getString(R.string.bribeNotAcceptedNotAttack)
            }
        }
    }

    override fun onUse(weaponName: String) {
        binding!!.tvSelectedWeapon.text = getString(R.string.selected_weapon, weaponName)
        binding!!.btnFight.setImageResource(R.drawable.buttonfight)
        // Fight starts disabled in onViewCreated and is only enabled here, once a weapon has been
        // chosen.
        binding!!.btnFight.isEnabled = true
        selectedWeapon = weaponName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Builds the binding by hand. Each lookup sets missingId first, so the exception at the
        // end names the first view that could not be found.
        val view = inflater.inflate(R.layout.fragment_enemy, container, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.btnBribe
        val buttonBribe: ImageView? = view.findViewById(R.id.btnBribe)
        if (buttonBribe != null) {
            missingId = R.id.btnClose
            val buttonClose: ImageView? = view.findViewById(R.id.btnClose)
            if (buttonClose != null) {
                missingId = R.id.btnFight
                val buttonFight: ImageView? = view.findViewById(R.id.btnFight)
                if (buttonFight != null) {
                    missingId = R.id.btnRun
                    val buttonRun: ImageView? = view.findViewById(R.id.btnRun)
                    if (buttonRun != null) {
                        missingId = R.id.btnSurrender
                        val buttonSurrender: ImageView? = view.findViewById(R.id.btnSurrender)
                        if (buttonSurrender != null) {
                            missingId = R.id.guideline5
                            // guideline5, imageEnemy and imageWeapons must exist but are not
                            // passed into the binding.
                            if (view.findViewById<Guideline>(R.id.guideline5) != null) {
                                missingId = R.id.imageEnemy
                                if (view.findViewById<ImageView>(R.id.imageEnemy) != null) {
                                    missingId = R.id.imageWeapons
                                    if (view.findViewById<ImageView>(R.id.imageWeapons) != null) {
                                        missingId = R.id.recyclerWeaponInventory
                                        val recyclerView: RecyclerView? = view.findViewById(R.id.recyclerWeaponInventory)
                                        if (recyclerView != null) {
                                            missingId = R.id.tvEnemy
                                            val textViewEnemy: TextView? = view.findViewById(R.id.tvEnemy)
                                            if (textViewEnemy != null) {
                                                missingId = R.id.tvEnemyInfo
                                                val textViewEnemyInfo: TextView? = view.findViewById(R.id.tvEnemyInfo)
                                                if (textViewEnemyInfo != null) {
                                                    missingId = R.id.tvSelectedWeapon
                                                    val textViewSelectedWeapon: TextView? = view.findViewById(R.id.tvSelectedWeapon)
                                                    if (textViewSelectedWeapon != null) {
                                                        // The root must be a ConstraintLayout, or this cast
                                                        // throws.
                                                        binding = FragmentEnemyBinding(view as ConstraintLayout, buttonBribe, buttonClose, buttonFight, buttonRun, buttonSurrender, recyclerView, textViewEnemy, textViewEnemyInfo, textViewSelectedWeapon)
                                                        return view
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Marks the encounter as left and saves health and count so that a later screen can read
        // them; binding is cleared last, after the state is written.
        AppFlags.defaults.enemyDestroy = 1
        securePreferences.saveEnemyDestroy(1)
        securePreferences.saveEnemyHealth(AppFlags.defaults.enemyHealth)
        securePreferences.saveEnemyQuantity(AppFlags.defaults.enemyQuantity)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        securePreferences = SecurePreferences(requireContext())
        val buttonFightContent: ImageView? = binding?.btnFight
        // Fight starts greyed out and disabled until onUse runs.
        buttonFightContent!!.setImageResource(R.drawable.buttonfightdisabled)
        binding!!.btnFight.isEnabled = false
        binding!!.tvSelectedWeapon.text = getString(R.string.select_weapon)
        binding!!.recyclerWeaponInventory.adapter = weaponAdapter
        soundPlayer = (requireActivity() as MainActivity).soundManager
        val mainActivity = context as MainActivity
        // Hides the activity's header, navigation and info areas for the encounter; nothing in
        // this fragment shows them again.
        mainActivity.binding.headerLayout.visibility = View.GONE
        mainActivity.binding.navView.visibility = View.GONE
        mainActivity.binding.infoLayout.visibility = View.GONE
        // The type is only rolled when none is stored, so a recreated screen keeps the same enemy.
        if (AppFlags.defaults.enemyType.isEmpty()) {
            EnemyRoster()
            val enemyArray = arrayOf(arrayOf("the ATF!", "the drug force!", "the swat team!", "airport security!", "the police!", "some street thugs!", "a youth gang!", "a group of concerned citizens!", "a group of wild dogs!", "a pack of sewer rats!"))
            val index = Random.nextInt(enemyArray[0].size)
            val enemyType = enemyArray[0][index]
            // Rolling index 3 gives "the police!", so "airport security!" is only reached through
            // the drugsDetected check just below.
            if (index == 3) {
                AppFlags.defaults.enemyType = "the police!"
            } else {
                AppFlags.defaults.enemyType = enemyType
            }
            // Detected drugs always override the random roll.
            if (AppFlags.defaults.drugsDetected) {
                AppFlags.defaults.enemyType = "airport security!"
            }
        }
        // The count is only rolled while it is zero. A rank outside 1–6 falls through to unrolled,
        // leaving it at zero, so it is rolled again on the next visit.
        if (AppFlags.defaults.enemyQuantity == 0) {
            EnemyRoster()
            val rank = AppFlags.defaults.rank
            val enemyType = AppFlags.defaults.enemyType
            val min = 1
            val unrolled = 0
            // Enemy count depends on the enemy type and the player's rank
            AppFlags.defaults.enemyQuantity = when (enemyType) {
                "airport security!" -> {
                    when (rank) {
                        // nextInt excludes its upper bound: rank 1 at the airport gives 1–3
                        // enemies, and rank 6 gives 3–14.
                        1 -> Random.nextInt(min, 4)
                        2 -> Random.nextInt(min, 7)
                        3 -> Random.nextInt(2, 9)
                        4 -> Random.nextInt(2, 11)
                        5 -> Random.nextInt(3, 13)
                        6 -> Random.nextInt(3, 15)
                        else -> unrolled
                    }
                }
                "a group of wild dogs!", "a pack of sewer rats!" -> Random.nextInt(2, 10)
                else -> {
                    when (rank) {
                        // Ordinary enemies get smaller groups than airport security at the same
                        // rank, for example 1–2 at rank 1.
                        1 -> Random.nextInt(min, 3)
                        2 -> Random.nextInt(min, 5)
                        3 -> Random.nextInt(2, 7)
                        4 -> Random.nextInt(2, 9)
                        5 -> Random.nextInt(3, 11)
                        6 -> Random.nextInt(3, 13)
                        else -> unrolled
                    }
                }
            }
        }
        // Health is rolled only when zero, from the range [quantity−1, quantity×typeCount), plus
        // 0–4. For example, 3 enemies with a type count of 10 give 2–28, then 2–32 after the
        // bonus.
        if (AppFlags.defaults.enemyHealth == 0) {
            val enemyType = AppFlags.defaults.enemyType
            val quantity = AppFlags.defaults.enemyQuantity
            // An enemy type missing from enemyTypeCounts gives a typeCount of 0, which makes
            // actualHealth 0.
            val typeCount = enemyStats.enemyTypeCounts[enemyType] ?: 0
            val actualHealth = quantity * typeCount
            val estimatedHealth = Random.nextInt(AppFlags.defaults.enemyQuantity - 1, actualHealth)
            AppFlags.defaults.enemyHealth = estimatedHealth + Random.nextInt(5)
        }
        val data = weaponViewModel.repository.weaponDao.getProductsInStock()
        val updateListFunction = UpdateListFunction(this)
        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed; each
        // emitted list goes to UpdateListFunction.
        data.observe(viewLifecycleOwner,
            Observer { value ->
                updateListFunction.invoke(
                    value
                )
            })

        // Animals can be neither bribed nor surrendered to, so both buttons are greyed out and
        // disabled.
        if (AppFlags.defaults.enemyType == "a group of wild dogs!" || AppFlags.defaults.enemyType == "a pack of sewer rats!") {
            binding!!.btnSurrender.setImageResource(R.drawable.buttonsurrenderdisabled)
            binding!!.btnSurrender.isEnabled = false
            binding!!.btnBribe.setImageResource(R.drawable.buttonbribedisabled)
            binding!!.btnBribe.isEnabled = false
        }
        binding!!.tvEnemy.text = getString(
            R.string.enemyText,
            AppFlags.defaults.enemyType,
            AppFlags.defaults.enemyQuantity,
            AppFlags.defaults.enemyHealth
        )
        // Each button delegates to an external listener that receives this fragment, and most also
        // receive the activity, so those listeners can reach the binding and the fields above.
        binding!!.btnSurrender.setOnClickListener(ShippingOrSurrenderClickListener(this, 1, mainActivity))
        binding!!.btnRun.setOnClickListener(EnemyButtonListener(this, mainActivity))
        binding!!.btnBribe.setOnClickListener(NavigationClickListener(4, this))
        binding!!.btnFight.setOnClickListener(BattleClickListener(this, 2, mainActivity))
        binding!!.btnClose.setOnClickListener(ActionClickListener(this, 2, mainActivity))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back finishes the whole activity instead of popping the fragment, so the encounter
        // cannot be left that way.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }
        // Registered with the fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            callback
        )
    }

    companion object {
        const val ZERO = 0
    }
}
