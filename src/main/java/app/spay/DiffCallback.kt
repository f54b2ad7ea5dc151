package app.spay

import androidx.recyclerview.widget.DiffUtil

/**
 * Decides whether two list items match for one of two item types picked by kind. Code 0 means
 * HintHelperItem, which is compared by text. Any other code means BnplGraphSection, compared by
 * isCurrentPayment. Both checks apply the same test, so an item reported as the same is never
 * redrawn. For example, two hints with equal text but priorities 1 and 2 count as unchanged.
 */
class DiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(item1: Any, item2: Any): Boolean {
        when (kind) {
            0 -> {
                // The casts throw ClassCastException when the list holds the other type.
                val i1 = item1 as HintHelperItem
                val i2 = item2 as HintHelperItem
                return i1.text == i2.text
            }
            else -> {
                val g1 = item1 as BnplGraphSection
                val g2 = item2 as BnplGraphSection
                return g1.isCurrentPayment == g2.isCurrentPayment
            }
        }
    }

    override fun areContentsTheSame(item1: Any, item2: Any): Boolean {
        when (kind) {
            0 -> {
                val i1 = item1 as HintHelperItem
                val i2 = item2 as HintHelperItem
                return i1.text == i2.text
            }
            else -> {
                val g1 = item1 as BnplGraphSection
                val g2 = item2 as BnplGraphSection
                return g1.isCurrentPayment == g2.isCurrentPayment
            }
        }
    }
}
