/*
 * Applies a prepared AnchorLayoutParams to a view when run; as a SafeRunnable, any exception from
 * setLayoutParams goes to onError instead of escaping run.
 */
package io.bidmachine.util;

import android.view.View;

import io.bidmachine.rendering.internal.view.AnchorLayoutParams;

public final class LayoutParamsRunnable implements SafeRunnable {

    public final View view;
    public final AnchorLayoutParams layoutParams;

    public LayoutParamsRunnable(View view, AnchorLayoutParams params) {
        this.view = view;
        this.layoutParams = params;
    }

    @Override
    public final void execute() {
        view.setLayoutParams(layoutParams);
    }
}
