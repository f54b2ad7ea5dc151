/*
 * Maps each data position to the index of the first delegate that accepts its item, and remembers
 * the answer per position so delegates are scanned at most once for each position. Equality and
 * hashing use only the delegate and item lists, never the cache.
 */
package app.spay

import java.util.Arrays

internal class AdaptersState(
    val delegates: List<Any>,
    val items: List<Any?>
) {

    // Adapter index per data position, -1 until resolved.
    private val cache: Array<Int?> = arrayOfNulls<Int>(items.size).also {
        Arrays.fill(it, -1)
    }

    /**
     * Returns the cached index when one is set. Otherwise it scans delegates in order, takes the
     * first match and throws IllegalStateException when none matches. A null item fails on !! with
     * NullPointerException.
     */
    fun findAdapterPosition(i: Int): Int {
        var item = this.cache[i] ?: -1
        if (item != -1) {
            return item
        }
        item = delegates.indexOfFirst { (it as ItemDelegate).isForItem(items[i]!!) }
        if (item == -1) {
            throw IllegalStateException("Provide adapter for type ${items[i]?.javaClass} at position: $i")
        }
        this.cache[i] = item
        return item
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AdaptersState) {
            return false
        }
        if (delegates != other.delegates) {
            return false
        }
        if (items != other.items) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val adaptersHash = delegates.hashCode()
        val multiplied = adaptersHash * 31
        val dataHash = items.hashCode()
        return dataHash + multiplied
    }

    override fun toString(): String {
        return "AdaptersState(delegates=$delegates, items=$items)"
    }
}
