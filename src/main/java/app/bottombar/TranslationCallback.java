/*
 * When the floating button is shown, sets its translation X to the bar's E for the offset fixed at
 * construction, then calls l on it with a new BottomBarCallback and true.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fabutil.FabCallback;

public final class TranslationCallback extends FabCallback {

    public final BottomAppBar bar;

    public final int offset;

    public TranslationCallback(BottomAppBar bar, int offset) {
        this.bar = bar;
        this.offset = offset;
    }

    @Override
    public final void onFabShow(FloatingActionButton fab) {
        float fabTranslationX = bar.E(offset);
        fab.setTranslationX(fabTranslationX);

        // BottomBarCallback's onBottomBarReset does nothing.
        fab.l(new BottomBarCallback(), true);
    }
}
