/*
 * Defines a processing state with an optional title resource, compared by value and treated as
 * equal when both titles are null.
 */
package app.spay

class Processing(val titleRes: Int? = null) : SpayUtils() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Processing) return false

        if (titleRes != other.titleRes) return false

        return true
    }

    override fun hashCode(): Int {
        // Null and 0 both hash to 0 but are not equal.
        return titleRes ?: 0
    }

    override fun toString(): String {
        return "Processing(titleRes=$titleRes)"
    }

}
