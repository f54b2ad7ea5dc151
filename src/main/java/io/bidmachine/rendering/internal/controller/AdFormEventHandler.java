/*
 * Base handler for lifecycle callbacks of ad form components owned by an AdController2. It logs
 * each event and keeps the controller's pendingLoads and activeForms collections in step. A load
 * result removes the form from pendingLoads. A load failure or expiry also removes it from
 * activeForms through removeAdForm, which has the dispatcher signal completion once no active
 * forms remain and the policy is enabled. Subclasses decide in onAdFormReady what the first
 * successful load leads to.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.DebugLog;
import io.bidmachine.rendering.internal.adform.AdformComponent;
import io.bidmachine.util.ErrorMessage;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdFormEventHandler {

    /**
     * Only logs the failure as an error. It is final, so subclasses cannot attach further handling
     * to it.
     */
    public final void onAdFormFailToShow(AdformComponent adFormComponent, ErrorMessage errorMessage) {
        DebugLog.log(controller.tag, "AdElement (" + adFormComponent + ") - onAdFormFailToShow - " + errorMessage, true);
    }

    public final AdController2 controller;
    /**
     * One flag per handler, not per form: only the first onAdFormLoaded call that reaches this
     * handler gets past the compareAndSet below.
     */
    public final AtomicBoolean loaded;

    public AdFormEventHandler(AdController2 controller) {
        this.controller = controller;
        loaded = new AtomicBoolean(false);
    }

    public abstract void onAdFormReady(AdformComponent adFormComponent);

    public final void onAdFormLoaded(AdformComponent adFormComponent) {
        // getClass() serves as a null check: a null form throws NullPointerException before any
        // state changes.
        adFormComponent.getClass();
        // compareAndSet lets the ready path run at most once, even if load callbacks race. Later
        // load callbacks for any form are ignored and do not touch pendingLoads.
        if (loaded.compareAndSet(false, true)) {
            DebugLog.log(controller.tag, "AdElement (" + adFormComponent + ") - onAdFormLoaded", false);
            controller.pendingLoads.remove(adFormComponent);
            onAdFormReady(adFormComponent);
        }
    }

    public final void removeAdForm(AdformComponent adFormComponent) {
        adFormComponent.getClass();
        AdController2 controller2 = controller;
        controller2.activeForms.remove(adFormComponent);
        // Completion is dispatched only when activeForms is empty after this removal and the
        // policy is enabled. For example, with two active forms the first removal leaves one and
        // dispatches nothing.
        boolean needFinishDispatch = controller2.activeForms.isEmpty() && controller2.policy.isEnabled();
        if (needFinishDispatch) {
            controller2.dispatcher.dispatchCompletion(controller2);
        }
    }

    public void onAdFormFailToLoad(AdformComponent adformComponent,
                                   ErrorMessage error) {
        adformComponent.getClass();
        error.getClass();
        DebugLog.log(controller.tag, "AdElement (" + adformComponent + ") - onAdFormFailToLoad - " + error, true);
        controller.pendingLoads.remove(adformComponent);
        // The load error reaches the dispatcher only if this form's notifyOnFail flag is set and
        // the policy is enabled. Removal from activeForms happens in either case.
        if (adformComponent.notifyOnFail.get() && controller.policy.isEnabled()) {
            controller.dispatcher.dispatchLoadError(controller, error);
        }
        removeAdForm(adformComponent);
    }

    public void onAdFormExpired(AdformComponent adElement, ErrorMessage errorMessage) {
        DebugLog.log(controller.tag, "AdElement (" + adElement + ") - onAdFormExpired - " + errorMessage, true);
        removeAdForm(adElement);
    }

    public void onAdFormShown(AdformComponent adElement) {
        DebugLog.log(controller.tag, "AdElement (" + adElement + ") - onAdFormShown", false);
    }
}
