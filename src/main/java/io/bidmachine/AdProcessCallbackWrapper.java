/*
 * Adapts an AdProcessCallback to the AdProcessCallbackHandler interface by passing the callback to
 * the q1_2 superclass constructor.
 */
package io.bidmachine;

import io.bidmachine.unified.AdProcessCallbackHandler;

public final class AdProcessCallbackWrapper extends androidx.compose.ui.platform.q1_2 implements AdProcessCallbackHandler {

    public AdProcessCallbackWrapper(AdProcessCallback callback) {
        super(callback);
    }
}
