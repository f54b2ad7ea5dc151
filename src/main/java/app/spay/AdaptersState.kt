package app.spay

import java.util.Arrays

internal class AdaptersState(
    val adapters: List<Any>,
    val data: List<Any>
) {

    // Adapter index per data position, -1 until resolved.
    private val cache: Array<Int?> = arrayOfNulls<Int>(data.size).also {
        Arrays.fill(it, -1)
    }

    fun findAdapterPosition(i: Int): Int {
        var item = this.cache[i] ?: -1
        if (item != -1) {
            return item
        }
        item = adapters.indexOfFirst { (it as ItemAdapter).canHandle(data[i]) }
        if (item == -1) {
            throw IllegalStateException("Provide adapter for type ${data[i].javaClass} at position: $i")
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
        if (adapters != other.adapters) {
            return false
        }
        if (data != other.data) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val adaptersHash = adapters.hashCode()
        val multiplied = adaptersHash * 31
        val dataHash = data.hashCode()
        return dataHash + multiplied
    }

    override fun toString(): String {
        return "AdaptersState(adapters=$adapters, data=$data)"
    }
}
