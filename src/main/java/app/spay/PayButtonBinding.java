/*
 * Holds a pay screen's root ConstraintLayout and its pay button, and reports the layout as the
 * root view.
 */
package app.spay;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import spay.sdk.view.SPayMaterialButton;

public final class PayButtonBinding implements r3.a_2 {
    public final ConstraintLayout rootLayout;
    public final SPayMaterialButton payButton;

    public PayButtonBinding(ConstraintLayout root, SPayMaterialButton btn) {
        this.rootLayout = root;
        this.payButton = btn;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
