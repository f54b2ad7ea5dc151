package app.bottombar;

import fabutil.FabCallback;

/**
 * Reset handler that does nothing. TranslationCallback passes a new one to the FAB's l call.
 */
public final class BottomBarCallback extends FabCallback {
    @Override
    public final void onBottomBarReset() {
        // Nothing to do here.
    }
}
