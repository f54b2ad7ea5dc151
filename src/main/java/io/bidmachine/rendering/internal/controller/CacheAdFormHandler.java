/*
 * Handler variant that adds to the base bookkeeping. For each load failure or expiry it records
 * the error on the controller and tells the controller's listener the form changed, and it also
 * tells the listener after a show. Its onAdFormReady treats a form that is not set up as a load
 * failure. Otherwise it dispatches readiness once no loads are pending and the policy reports
 * ready.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.adform.AdformComponent;
import io.bidmachine.util.ErrorMessage;

public final class CacheAdFormHandler extends AdFormEventHandler {

    public final AdController2 controller2;

    public CacheAdFormHandler(AdController2 adController2) {
        super(adController2);
        controller2 = adController2;
    }

    @Override
    public final void onAdFormFailToLoad(AdformComponent adElement, ErrorMessage errorMessage) {
        adElement.getClass();
        errorMessage.getClass();
        // Base handling runs first, so pendingLoads and activeForms are already updated when the
        // error is recorded and the listener is told.
        super.onAdFormFailToLoad(adElement, errorMessage);
        controller2.recordError(errorMessage);
        controller2.getListener().onAdFormChanged(adElement);
    }

    @Override
    public final void onAdFormReady(AdformComponent adElement) {
        adElement.getClass();
        if (!adElement.isSetUp()) {
            ErrorMessage error = new ErrorMessage("Failed to setup ad element (" + adElement + ")");
            // Routed through this class's own failure path, so the error is also recorded and the
            // listener notified. The return skips the readiness check.
            onAdFormFailToLoad(adElement, error);
            return;
        }
        AdController2 adController2 = controller2;
        // Dispatches ready only if the controller has no form left in pendingLoads and the
        // policy's isReady(true) agrees.
        if (adController2.pendingLoads.isEmpty() && adController2.policy.isReady(true)) {
            adController2.dispatcher.dispatchReady(adController2);
        }
    }

    @Override
    public final void onAdFormExpired(AdformComponent adElement, ErrorMessage errorMessage) {
        super.onAdFormExpired(adElement, errorMessage);
        controller2.recordError(errorMessage);
        controller2.getListener().onAdFormChanged(adElement);
    }

    @Override
    public final void onAdFormShown(AdformComponent adElement) {
        super.onAdFormShown(adElement);
        controller2.getListener().onAdFormChanged(adElement);
    }

}
