/*
 * Wraps an already inflated LinearLayoutCompat as a ViewBinding and returns that same layout as
 * its root view.
 */
package app.spay;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import viewbinding.ViewBinding;

public final class LinearRootHolder implements ViewBinding {
    public final LinearLayoutCompat root;

    public LinearRootHolder(LinearLayoutCompat linearLayoutCompat) {
        this.root = linearLayoutCompat;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
