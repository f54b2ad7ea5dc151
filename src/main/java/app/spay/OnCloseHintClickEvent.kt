/*
 * Wraps a HintHelperItem as a BaseCollector event, so two events are equal exactly when their
 * items are equal.
 */
package app.spay

data class OnCloseHintClickEvent(val item: HintHelperItem) : BaseCollector() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnCloseHintClickEvent) return false

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        // Matches equals, so equal events always hash alike.
        return item.hashCode()
    }
}
