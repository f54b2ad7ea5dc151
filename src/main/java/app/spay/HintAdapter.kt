/*
 * Creates hint rows for a clickable list, inflating each row's binding without attaching it and
 * passing the dismissal callback into the holder.
 */
package app.spay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class HintAdapter(
    private val callback: ((p0: Boolean) -> Unit),
    mq: DiffCallback
) : ClickableListAdapter(
    callback,
    mq
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // RecyclerView attaches the row itself, so the row must not be attached during inflation.
        val viewBinding = SpayRvItemHintHelperBinding.inflate(
            /* inflater = */ inflater,
            /* parent = */ parent,
            /* attachToParent = */ false
        )
        return HintViewHolder(
            binding = viewBinding,
            onHintDismissed = callback,
        )
    }
}
