package app.home.observers

import kotlin.comparisons.compareValues
import app.game.entity.ProductEntity

/**
 * Comparator used to sort [ProductEntity] instances by their name
 * in ascending order.
 */
class ValueComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Casts throw ClassCastException for anything but ProductEntity, whatever T is.
        val first = o1 as ProductEntity
        val second = o2 as ProductEntity
        return compareValues(first.name, second.name)
    }
}
