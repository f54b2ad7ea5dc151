/*
 * RecyclerView adapter with two modes fixed at construction by kind. Mode 0 shows a plain list of
 * BnplGraphStep rows. Mode 1 routes each item of an AdaptersState to one of several ItemDelegates.
 * In mode 1 the view type is the delegate index from findAdapterPosition; onCreateViewHolder uses
 * that index to pick the delegate's inflate function, and onBindViewHolder uses it to pick the
 * delegate's bind. submitList swaps in new items and dispatches a DiffUtil result; it works only
 * in mode 1.
 */
package app.spay

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jalrorel.game.free.superfarmers.R
import java.util.Objects
import kotlin.jvm.internal.FunctionReferenceImpl

class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 when built from a plain list and 1 when built from delegates; every override branches on
     * it.
     */
    val kind: Int
    /**
     * Holds a List in mode 0 and an AdaptersState in mode 1; every cast of data depends on this
     * pairing with kind.
     */
    var data: Any? = null

    constructor(vararg delegates: ItemDelegate) : super() {
        kind = 1
        // Delegate mode starts with no items; they arrive only through submitList.
        data = AdaptersState(delegates.toList(), emptyList<Any?>())
    }

    constructor(items: List<*>) : super() {
        kind = 0
        this.data = items
    }

    /**
     * data is cast to AdaptersState, so this needs delegate mode; the delegates are kept and only
     * the items change.
     */
    fun submitList(list: List<*>) {
        val n = AdaptersState((data as AdaptersState).delegates, list)
        // The diff is computed before data is reassigned; computing it afterwards would compare
        // the new list with itself.
        val diff = DiffUtil.calculateDiff(
            AdapterDiffCallback(
                data as AdaptersState,
                n
            )
        )
        data = n
        // Updates are dispatched after data holds the new state, so the RecyclerView reads the new
        // items and count when it is notified.
        diff.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    override fun getItemCount(): Int {
        when (kind) {
            0 -> {
                val items = data as List<*>
                return items.size
            }
            else -> {
                val state = data as AdaptersState
                return state.items.size
            }
        }
    }

    /**
     * In mode 1 the view type is the delegate index; mode 0 keeps the default type 0.
     */
    override fun getItemViewType(position: Int): Int {
        when (this.kind) {
            1 -> {
                val state = data as AdaptersState
                return state.findAdapterPosition(position)
            }
            else -> return super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.kind) {
            0 -> {
                val viewHolder = holder as WriteOffViewHolder
                // Every mode 0 element must be a BnplGraphStep and every holder a
                // WriteOffViewHolder, or these casts throw.
                val step = (data as List<*>)[position] as BnplGraphStep
                val title = viewHolder.writeOffDate
                val isLast = step.isLast
                val context = viewHolder.itemView.context
                title.text = SpayUtils.resolveText(step.title, context)
                val amount = viewHolder.amount
                val currency = step.currency
                // A null currency is filled into the template as an empty string.
                amount.text = amount.context.getString(
                    R.string.spay_rub_amount_template,
                    SpayUtils.formatAmount(step.amount),
                    currency ?: ""
                )
                // Bold steps get the main style, a bold size and typeface, and a green bullet; the
                // bullet background is shown unless the step is last.
                if (step.isBold) {
                    // The style is applied before the size and typeface, because applying a text
                    // appearance afterwards would reset them.
                    title.setTextAppearance(R.style.SpayMainTextStyle)
                    title.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        title.resources.getDimension(R.dimen.spay_bnpl_graph_bold_text_size)
                    )
                    title.setTypeface(title.typeface, Typeface.BOLD)
                    amount.setTextAppearance(R.style.SpayMainTextStyle)
                    amount.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        amount.resources.getDimension(R.dimen.spay_bnpl_graph_bold_text_size)
                    )
                    amount.setTypeface(amount.typeface, Typeface.BOLD)
                    val resources = viewHolder.itemView.resources
                    viewHolder.bullet.imageTintList = ColorStateList.valueOf(
                        ResourcesCompat.getColor(resources, R.color.spay_main_bank_green_color, null)
                    )
                    viewHolder.bulletBackground.visibility = if (!isLast) View.VISIBLE else View.GONE
                }
                // On the last step the divider is hidden but still takes its space.
                viewHolder.bottomDivider.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
            }
            else -> {
                val state = data as AdaptersState
                // The same position-to-index mapping as getItemViewType, so the delegate bound
                // here is the one whose inflate built the holder.
                val u = state.findAdapterPosition(position)
                val delegate = state.delegates[u] as ItemDelegate
                val items = (data as AdaptersState).items
                val binding = (holder as BindingViewHolder).binding
                // A null item throws here before bind is called.
                val item = items[position]!!
                delegate.bind(binding, item)
            }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.kind) {
            0 -> {
                val from = LayoutInflater.from(group.context)
                val inflate = from.inflate(R.layout.spay_payment_in_installments_item, group, false)
                return WriteOffViewHolder(Objects.requireNonNull(inflate))
            }
            else -> {
                val u = (data as AdaptersState).delegates[viewType] as ItemDelegate
                val from = LayoutInflater.from(group.context)
                val k = u.inflate
                @Suppress("UNCHECKED_CAST")
                val p = (k as (LayoutInflater, ViewGroup, Boolean) -> Any?).invoke(from, group, false) as ViewBinding
                return BindingViewHolder(p)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (kind) {
            1 -> {
                val state = data as AdaptersState
                val itemViewType = holder.itemViewType
                // Only the delegate and the binding are resolved; no callback runs here.
                state.delegates[itemViewType] as ItemDelegate
                (holder as BindingViewHolder).binding
            }
            else -> super.onViewAttachedToWindow(holder)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        when (kind) {
            1 -> {
                val state = data as AdaptersState
                val itemViewType = holder.itemViewType
                // Only the delegate and the binding are resolved; no callback runs here.
                state.delegates[itemViewType] as ItemDelegate
                (holder as BindingViewHolder).binding
            }
            else -> super.onViewDetachedFromWindow(holder)
        }
    }

    /**
     * Mode 0 holders get the default RecyclerView handling.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (kind) {
            1 -> {
                val state = data as AdaptersState
                val itemViewType = holder.itemViewType
                // Only the delegate and the binding are resolved; no callback runs here.
                state.delegates[itemViewType] as ItemDelegate
                (holder as BindingViewHolder).binding
            }
            else -> super.onViewRecycled(holder)
        }
    }
}
