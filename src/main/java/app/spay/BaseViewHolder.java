/*
 * Base RecyclerView holder that keeps a layout binding and leaves per-item binding to subclasses.
 */
package app.spay;

import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public final LayoutBinding binding;

    public BaseViewHolder(LayoutBinding binding) {
        // The binding's root view becomes this holder's itemView.
        super(binding.getRoot());
        this.binding = binding;
    }

    public abstract void bind(Object obj);
}
