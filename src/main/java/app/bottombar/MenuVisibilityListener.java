/*
 * Calls K on the bar with the menu view, alignment and visibility it was built with once an
 * animation ends, unless that animation was cancelled first. Animator reports a cancel before the
 * matching end, so a cancelled run never reaches K.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuVisibilityListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    public final ActionMenuView menuView;

    public final int alignment;

    public final boolean visible;

    /**
     * Nothing resets this flag, so after one cancel the instance ignores every later end as well.
     */
    public boolean cancelled;

    public MenuVisibilityListener(BottomAppBar bar, ActionMenuView menuView, int alignment, boolean visible) {
        this.bar = bar;
        this.menuView = menuView;
        this.alignment = alignment;
        this.visible = visible;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!cancelled) {
            bar.K(menuView, alignment, visible, false);
        }
    }
}
