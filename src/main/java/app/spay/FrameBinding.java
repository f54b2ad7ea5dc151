/*
 * Holds a view pair of one of two shapes and reports which view is the root. The constructor that
 * is used fixes kind, and getRoot picks the root from it.
 */
package app.spay;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

public final class FrameBinding implements r3.a_2 {
    public final int kind;
    public final FrameLayout frameView;
    public final View view;

    /**
     * Kind 0 holds a FrameLayout that is itself the root, plus an image view.
     */
    public FrameBinding(FrameLayout frameLayout, AppCompatImageView imageView) {
        this.kind = 0;
        this.frameView = frameLayout;
        this.view = imageView;
    }

    /**
     * Kind 1 holds a LinearLayout that is the root, with a FrameLayout inside it.
     */
    public FrameBinding(LinearLayout linearLayout, FrameLayout frameLayout) {
        this.kind = 1;
        this.view = linearLayout;
        this.frameView = frameLayout;
    }

    @Override
    public View getRoot() {
        switch (this.kind) {
            case 0:
                return this.frameView;
            default:
                // This cast is valid only because the sole constructor that sets kind to 1 stores
                // a LinearLayout in view.
                return (LinearLayout) this.view;
        }
    }
}
