package io.bidmachine.rendering.ad.view;

import io.bidmachine.core.CoreUtils;

/**
 * Runs the ad view's events on the main thread.
 */
public final class AdViewDispatcher {

    public void dispatch(AdView adView, Object model, Runnable event) {
        CoreUtils.runOnMain(event);
    }
}
