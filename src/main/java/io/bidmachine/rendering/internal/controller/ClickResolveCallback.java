/*
 * Receives the outcome of deeplink resolution for one clicked url. On success it passes the
 * controller's renderer, the state's config dispatcher and a ClickResolvedCoroutine carrying the
 * controller, url, result and ad model to b0_2.B. Whatever the outcome, it then calls onClose on
 * the controller's callbacks. Errors reported through onError are only logged.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.DebugLog;
import io.bidmachine.rendering.internal.VolumeEvents;
import io.bidmachine.util.Result;
import io.bidmachine.util.SafeResultListener;

import kotlinx.coroutines.b0_2;

// Will be executed if deeplink processing is finished
public final class ClickResolveCallback implements SafeResultListener {

    public final AdController2 controller;
    public final String url;
    public final io.bidmachine.rendering.model.AdModel adModel;

    public ClickResolveCallback(AdController2 controller, String url, io.bidmachine.rendering.model.AdModel adModel) {
        this.controller = controller;
        this.url = url;
        this.adModel = adModel;
    }

    @Override
    public void onError(Throwable error) {
        DebugLog.logError(error);
    }

    @Override
    public void handleResult(Result result) {
        io.bidmachine.rendering.internal.state.RenderedAdState adState = this.controller.state;
        if (result.success) {
            b0_2.B(adState.getRenderer(), adState.config.getDispatcher(), null, new ClickResolvedCoroutine(
                    this.controller, url, "onClickResolved", VolumeEvents.class, null,
                    result, adModel), 2);
        }
        // This runs after both success and failure, so onClose fires even when the click did not
        // resolve; it is skipped only when no callbacks are set.
        ControllerCallbacks controllerListener = controller.callbacks;
        if (controllerListener != null) {
            controllerListener.onClose();
        }
    }
}
