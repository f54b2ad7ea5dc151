/*
 * Animator listener for a BottomAppBar whose behaviour on start and end depends on the mode fixed
 * at construction. Mode 0 acts only on start, calling G unless the bar's o0_2 flag is set. Modes 1
 * and 2 act only on end, setting the bar's b0 or c0 animator to null; mode 2 also clears o0_2. Any
 * other mode forwards the start to u0 and moves the floating button to BottomAppBar.x, and on end
 * falls back to the adapter's default.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarAnimator extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    // Selects which of the bar's animations this listener reacts to.
    public final int mode;

    public BottomAppBarAnimator(BottomAppBar bar, int mode) {
        this.mode = mode;
        this.bar = bar;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Modes 1 and 2 share an empty case so they do nothing on start and reach only their end
        // handling.
        switch (mode) {
            case 0:
                // While o0_2 is set, mode 0 does nothing; the mode 2 end handler is the shown
                // place that resets it to false.
                if (!bar.o0_2) {
                    bar.G(bar.d0, bar.p0);
                }
                break;
            case 1:
            case 2:
                break;
            default:
                bar.u0.onAnimationStart(animation);
                View view = bar.C();
                // C() may return null or a view that is not a FloatingActionButton; in both cases
                // fab is null and no translation is set.
                FloatingActionButton fab = view instanceof FloatingActionButton
                                           ? (FloatingActionButton) view
                                           : null;
                if (fab != null) {
                    float fabTranslationX = BottomAppBar.x(bar);
                    fab.setTranslationX(fabTranslationX);
                }
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 1:
                // A null b0 makes the null check in the insets handler skip cancelling it.
                bar.b0 = null;
                break;
            case 2:
                bar.o0_2 = false;
                bar.c0 = null;
                break;
            default:
                // Modes 0 and above 2 land here; AnimatorListenerAdapter's own onAnimationEnd does
                // nothing.
                super.onAnimationEnd(animation);
                break;
        }
    }
}
