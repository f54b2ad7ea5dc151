/*
 * Holds a layout's root ConstraintLayout and one image view, and exposes the root as the binding's
 * root view through getRoot().
 */
package app.spay;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewBindingHolder implements r3.a_2 {
    public final ConstraintLayout root;
    public final AppCompatImageView imageView;

    public ViewBindingHolder(ConstraintLayout root, AppCompatImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
