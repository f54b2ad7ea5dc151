package app.spay

import androidx.viewbinding.ViewBinding

/**
 * One kind of row of an ItemAdapter: which items it shows, their ids, and how a row's view
 * binding is inflated ([inflate]: (LayoutInflater, ViewGroup, Boolean) -> binding) and bound.
 */
abstract class ItemDelegate(@JvmField val inflate: Any) {
    abstract fun isForItem(item: Any): Boolean
    abstract fun getItemId(item: Any): Int?
    abstract fun bind(binding: ViewBinding, item: Any)
}

/** A row of an ItemAdapter holding its view binding. */
class BindingViewHolder(val binding: ViewBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

/** Tells the card list's rows apart by their delegate's id, and their contents by equality. */
internal class AdapterDiffCallback(private val old: AdaptersState, private val new: AdaptersState) :
    androidx.recyclerview.widget.DiffUtil.Callback() {
    override fun getOldListSize() = old.items.size
    override fun getNewListSize() = new.items.size

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val o = old.items[oldPosition]!!
        val n = new.items[newPosition]!!
        val delegate = old.delegates[old.findAdapterPosition(oldPosition)] as ItemDelegate
        return delegate.isForItem(n) && delegate.getItemId(o) == delegate.getItemId(n)
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old.items[oldPosition] == new.items[newPosition]
}

/** The row click of a card in the card list. */
fun interface ClickHandler {
    fun onCardClick(card: Any)
}

/** Throws the missing-view failure of a view binding. */
object ErrorThrower {
    @JvmStatic
    fun throwNullPointer(message: String): Nothing = throw NullPointerException(message)
}
