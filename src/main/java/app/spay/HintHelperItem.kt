package app.spay

/**
 * A hint with a priority and a text.
 */
class HintHelperItem(val priority: Int, val text: SpayResult) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HintHelperItem) return false
        // Equality needs both fields, although DiffCallback matches hints by text alone.
        if (priority != other.priority) return false
        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        var result = priority
        // For example, with priority 2 the hash is 62 plus the text's hash.
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String = "HintHelperItem(priority=$priority, text=$text)"
}
