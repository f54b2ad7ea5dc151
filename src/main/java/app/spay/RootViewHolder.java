/*
 * Adapts a view to ViewBinding and returns the stored view as root. Kind 0 casts it to
 * LinearLayoutCompat first, so a view of another type fails there with ClassCastException. Other
 * kinds return it uncast.
 */
package app.spay;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import viewbinding.ViewBinding;

public final class RootViewHolder implements ViewBinding {
    public final int kind;
    public final View view;

    public RootViewHolder(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
                return (LinearLayoutCompat) this.view;
            default:
                return this.view;
        }
    }
}
