/*
 * Reacts to observed values for two screens, chosen by kind. For kind 0 it settles a loan: it
 * zeroes the LoanEntity it receives, takes the paid amount off both money and debt in
 * AppFlags.defaults, refreshes and saves both, fires the dialog's callback and dismisses. For any
 * other kind it receives HomeFragment's product list. If no products are loaded yet, it fills the
 * adapter and the shared products LiveData with that list. Otherwise it hands handling to a
 * DialogUpdateObserver.
 */
package ui.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.valvirex.druglordmafiaempire.MainActivity
import com.valvirex.druglordmafiaempire.ui.home.HomeFragment
import app.game.entity.LoanEntity
import app.game.entity.ProductEntity
import app.data.AppFlags
import app.home.observers.ProductNameComparator

class ProductObserver(val kind: Int, val fragment: Fragment) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val paybackDialog = this.fragment as LoanPaybackDialogFragment
                (value as LoanEntity?)?.also {
                    // The debt is kept in paidDebt before being zeroed, so the global money and
                    // debt below drop by exactly what was owed. With a null entity, paidDebt keeps
                    // its earlier value.
                    paybackDialog.paidDebt = it.debt
                    it.debt = 0
                    it.daysLeft = 0
                    paybackDialog.viewModel.updateLoanItem(it)
                }

                AppFlags.defaults.apply {
                    money -= paybackDialog.paidDebt
                    debt -= paybackDialog.paidDebt
                    val activity =
                        paybackDialog.context as MainActivity
                    activity.updateMoney()
                    activity.updateDebt()
                    paybackDialog.securePreferences.saveMoney(money)
                    paybackDialog.securePreferences.saveDebt(debt)
                    paybackDialog.actionCallback?.onAction()
                    paybackDialog.dismiss()
                }
            }

            else -> {
                val homeFragment = this.fragment as HomeFragment
                // The cast is checked at runtime only against List, not against the type of its
                // elements.
                val products = value as List<ProductEntity>
                val current = homeFragment.mainViewModel.products.value
                if (current == null || current.isEmpty()) {
                    // The adapter gets a copy sorted by name, while the LiveData keeps the list in
                    // the order it arrived.
                    val sortedProducts = products.sortedWith(ProductNameComparator<ProductEntity>())
                    homeFragment.productAdapter.submitList(sortedProducts)
                    homeFragment.mainViewModel.products.value = products
                } else {
                    with(homeFragment) {
                        // When products are already loaded, the new list is not applied here. A
                        // DialogUpdateObserver of kind 1 is registered on products through
                        // observeOnce.
                        homeFragment.mainViewModel.products.observeOnce(
                        homeFragment.viewLifecycleOwner,
                        DialogUpdateObserver(1, homeFragment)
                    ) }
                }
            }
        }
    }
}
