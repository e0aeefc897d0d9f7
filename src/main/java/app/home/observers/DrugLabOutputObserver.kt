/*
 * Applies one batch of lab output when the product's pocket row is delivered. The amount is first
 * cut to the free load space, then a pocket row is inserted or rewritten through the host's view
 * model. Finally the shared inventory count in AppFlags.defaults is raised, persisted and shown
 * again through MainActivity. The host's context must be a MainActivity, or the last cast throws.
 */
package app.home.observers

import androidx.lifecycle.Observer
import app.data.AppFlags
import app.game.entity.DruglabEntity
import app.game.entity.PocketEntity
import com.valvirex.druglordmafiaempire.MainActivity
import com.valvirex.druglordmafiaempire.ui.home.HomeFragment
import kotlin.math.max
import kotlin.math.min

/**
 * Observes the pocket entry of a drug lab's product and adds the produced amount.
 * If product doesn't exist in pocket, inserts new record.
 * Otherwise, adds the produced amount and updates pocket quantity.
 * Only as much as still fits in the load (capacity less inventoryAmount) is added.
 *
 * @param amount Number of products produced.
 * @param druglab Drug lab entity (for product name and count).
 * @param fragment Host fragment (provides DB, prefs, UI updates).
 */
class DrugLabOutputObserver(
    val amount: Int,
    val druglab: DruglabEntity,
    val fragment: HomeFragment
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val lab = druglab
        val host = fragment
        // Null means the product has no pocket entry yet, so a new one is inserted.
        val pocket = value as PocketEntity?

        val updatedPocket: PocketEntity
        // One shared settings object: capacity is read from it, and inventoryAmount is both read
        // here and raised below.
        val flags = AppFlags.defaults

        // Free space is floored at zero, then capped by the produced amount. Capacity 100,
        // inventory 95 and amount 20 give min(5, 20) = 5; inventory 110 gives 0.
        val possibleAmount =
            min(max((flags.capacity - flags.inventoryAmount), 0), amount)
        if (pocket == null) {
            updatedPocket = PocketEntity(
                0,
                0,
                possibleAmount,
                0,
                lab.druglabProductAmount,
                0,
                lab.druglabName
            )

            // With no free space the row is still inserted, holding a quantity of 0.
            host.pocketViewModel.insertPocketItems(listOf(updatedPocket))
        } else {
           val totalQuantity = pocket.quantity + possibleAmount
           val totalQuantityBought = pocket.totalQuantityBought + possibleAmount
           // Produced units add quantity but no spend, which lowers the average. Example: 1000
           // spent over 10 bought, plus 10 produced, gives 1000 / 20 = 50.
           val newAverage = pocket.totalSpent / totalQuantityBought
            // Mask 0x13 keeps id, name and totalSpent; price becomes 0 and the other three are set.
            updatedPocket = PocketEntity.copy(
                pocket,
                totalQuantity,
                0,
                totalQuantityBought,
                newAverage,
                0x13
            )
            host.pocketViewModel.updatePocketItem(updatedPocket)
            host.pocketAdapter.notifyDataSetChanged()
        }

        // The stored inventory count grows by what fits on both branches and is saved right
        // after, so it survives restarts.
        flags.inventoryAmount += possibleAmount
        host.securePreferences.saveInventoryAmount(flags.inventoryAmount)

        (host.context as MainActivity).updateCapacity()
    }
}
