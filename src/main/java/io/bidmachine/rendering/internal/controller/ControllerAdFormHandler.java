/*
 * Handler variant that, after the base bookkeeping for a failed or expired form, passes the form
 * and the controller's failureCallback to handleFormFailure. Readiness is dispatched from
 * onAdFormReady when no loads are pending and the policy reports ready.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.adform.AdformComponent;
import io.bidmachine.util.ErrorMessage;

public final class ControllerAdFormHandler extends AdFormEventHandler {

    public final AdController2 controller3;

    public ControllerAdFormHandler(AdController2 controller) {
        super(controller);
        controller3 = controller;
    }

    @Override
    public final void onAdFormExpired(AdformComponent adFormComponent, ErrorMessage error) {
        super.onAdFormExpired(adFormComponent, error);
        controller3.handleFormFailure(adFormComponent, controller3.failureCallback);
    }

    @Override
    public final void onAdFormFailToLoad(AdformComponent adformComponent, ErrorMessage error) {
        adformComponent.getClass();
        error.getClass();
        // super runs first, so the form has left pendingLoads and activeForms before
        // handleFormFailure is called.
        super.onAdFormFailToLoad(adformComponent, error);
        controller3.handleFormFailure(adformComponent, controller3.failureCallback);
    }

    @Override
    public final void onAdFormReady(AdformComponent adFormComponent) {
        adFormComponent.getClass();
        // A form that is not set up is handed to this class's failure path with a generated error
        // message.
        if (!adFormComponent.isSetUp()) {
            ErrorMessage error = new ErrorMessage("Failed to setup ad element (" + adFormComponent + ")");
            onAdFormFailToLoad(adFormComponent, error);
        }
        AdController2 controller = controller3;
        // Dispatches ready only when pendingLoads is empty and the policy's isReady(true) holds.
        if (controller.pendingLoads.isEmpty() && controller.policy.isReady(true)) {
            controller.dispatcher.dispatchReady(controller);
        }
    }
}
