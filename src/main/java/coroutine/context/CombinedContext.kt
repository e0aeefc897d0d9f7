/*
 * Stores coroutine context elements as a linked chain: each node holds one element and a left
 * context that is either another node or the innermost entry. Lookup walks from this node
 * leftward, folding visits the left side first, and removal rebuilds only the nodes that change.
 * Equality ignores order and compares size and membership.
 */
package coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(@JvmField val element: Element, @JvmField val left: CoroutineContext) : CoroutineContext, Serializable {
    public override fun <E : Element> get(key: Key<E>): E? {
        // The loop avoids recursion, and the first match found from this node leftward is
        // returned.
        var cur = this
        while (true) {
            val e = cur.element[key]
            if (e != null) return e
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * The left side is folded first; for CombinedContext(b, a) the operation runs on a, then b.
     */
    public override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    public override fun minusKey(key: Key<*>): CoroutineContext {
        // If this node holds the key, dropping it leaves just the left context.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // When nothing was removed, this node is reused rather than copied.
            newLeft === left -> this
            // If removal emptied the left side, the lone element replaces the node.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"

    // Checks that every element of the given chain is present in this context
    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The innermost left is cast to Element, so a different context there throws.
                return contains(next as Element)
            }
        }
    }

    private fun contains(element: Element): Boolean = this[element.key] == element

    // Number of elements in the chain; the innermost left counts as one element
    private fun size(): Int {
        var cur = this
        // Starts at 2 because this node and its left each hold at least one element;
        // CombinedContext(c, CombinedContext(b, a)) gives 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }
}
