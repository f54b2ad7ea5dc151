/*
 * Turns window insets into view padding: for the inset type mask given at construction, it
 * replaces the view's padding with those insets and returns the insets unconsumed, so child views
 * still receive them.
 */
package io.bidmachine.util;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public final class InsetsPaddingListener implements View.OnApplyWindowInsetsListener {

    public final int insetsTypes;

    public InsetsPaddingListener(int insetsTypes) {
        this.insetsTypes = insetsTypes;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        Insets padding = insets.getInsets(insetsTypes);
        v.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        return insets;
    }
}
