/*
 * Starts the dots loader animation on the first global layout, after the view has been laid out.
 * It then unregisters itself from anchorView's observer, so later layouts do not restart the
 * animation.
 */
package app.spay;

import android.view.ViewTreeObserver;

import spay.sdk.view.SpayDotsLoaderView;

public final class DotsLoaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SpayDotsLoaderView loader;
    public final SpayDotsLoaderView anchorView;

    public DotsLoaderLayoutListener(SpayDotsLoaderView spayDotsLoaderView, SpayDotsLoaderView spayDotsLoaderView2) {
        this.loader = spayDotsLoaderView;
        this.anchorView = spayDotsLoaderView2;
    }

    @Override
    public final void onGlobalLayout() {
        int i = SpayDotsLoaderView.DOTS_COUNT;
        this.loader.startAnimation();
        this.anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
