/*
 * Runs one of two actions on every global layout pass of a view, chosen by which constructor built
 * the listener: it either updates a keyboard-visible flag from the window's visible frame, or
 * hands the view to MainDialogFragment.onRootLayout.
 */
package ru.evtatia.sdk.auth.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.y0_2;

import ru.evtatia.sdk.kassa.payments.ui.MainDialogFragment;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * 1 when built with a MainDialogFragment, 0 when built with the keyboard-visible flag; it
     * decides how target is cast.
     */
    public final int mode;
    public final View view;

    public final Object target;

    @Override
    public final void onGlobalLayout() {
        switch (this.mode) {
            case 0:
                y0_2 keyboardVisible = (y0_2) this.target;
                Rect rect = new Rect();
                View view = this.view;
                view.getWindowVisibleDisplayFrame(rect);
                // Example: root height 2000 and visible bottom 1500 leave 500 pixels hidden, more
                // than 400, so true is stored; a bottom of 1700 leaves 300 and stores false.
                int height = view.getRootView().getHeight();
                // The keyboard counts as shown when it covers more than a fifth of the root view.
                keyboardVisible.setValue(height - rect.bottom > ((double) height) * 0.2d);
                return;
            default:
                MainDialogFragment.onRootLayout((MainDialogFragment) this.target, this.view);
                return;
        }
    }

    public KeyboardVisibilityListener(MainDialogFragment mainDialogFragment, View view) {
        this.mode = 1;
        this.target = mainDialogFragment;
        this.view = view;
    }

    public KeyboardVisibilityListener(View view, y0_2 keyboardVisible) {
        this.mode = 0;
        this.view = view;
        this.target = keyboardVisible;
    }
}
