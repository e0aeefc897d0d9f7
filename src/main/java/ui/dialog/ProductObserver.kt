package ui.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.valvirex.druglordmafiaempire.MainActivity
import com.valvirex.druglordmafiaempire.ui.home.HomeFragment
import app.game.entity.LoanEntity
import app.game.entity.ProductEntity
import app.data.AppFlags
import app.home.observers.ProductNameComparator

/**
 * Kind 0 expects LoanPaybackDialogFragment with a LoanEntity, and any other value HomeFragment
 * with a List<ProductEntity>.
 */
class ProductObserver(val kind: Int, val fragment: Fragment) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val listDialoagFragment = this.fragment as LoanPaybackDialogFragment
                (value as LoanEntity?)?.also {
                    // The debt is kept in soundId before being zeroed, so the global money and
                    // debt below drop by exactly what was owed. With a null entity, soundId keeps
                    // its earlier value.
                    listDialoagFragment.soundId = it.debt
                    it.debt = 0
                    it.daysLeft = 0
                    listDialoagFragment.repository.updateLoanItem(it)
                }

                AppFlags.defaults.apply {
                    money -= listDialoagFragment.soundId
                    debt -= listDialoagFragment.soundId
                    val supportFragmentManager =
                        listDialoagFragment.context as MainActivity
                    supportFragmentManager.updateMoney()
                    supportFragmentManager.updateDebt()
                    listDialoagFragment.soundPlayer.saveMoney(money)
                    listDialoagFragment.soundPlayer.saveDebt(debt)
                    listDialoagFragment.actionCallback?.onAction()
                    listDialoagFragment.dismiss()
                }
            }

            else -> {
                val homeFragment = this.fragment as HomeFragment
                val it = value as List<ProductEntity>
                val current = homeFragment.mainViewModel.products.value
                // Only the first load into an empty products value is handled here. The adapter
                // gets the name-sorted list, but the view model stores the list unsorted. Later
                // changes go through ProductListCallback.
                if (current == null || current.isEmpty()) {
                    val sortedWith = it.sortedWith(ProductNameComparator<ProductEntity>())
                    homeFragment.productAdapter.submitList(sortedWith)
                    val users = homeFragment.mainViewModel
                    users.products.value = it
                } else {
                    with(homeFragment) {
                        homeFragment.mainViewModel.products.observeOnce(
                        homeFragment.viewLifecycleOwner,
                        DialogUpdateObserver(1, homeFragment)
                    ) }
                }
            }
        }
    }
}
