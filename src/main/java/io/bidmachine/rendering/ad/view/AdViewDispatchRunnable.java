/*
 * Runnable that forwards either a viewability change or a system event to the AdView's listener,
 * with the payload carried in two untyped fields.
 */
package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.ad.AdListener;
import io.bidmachine.rendering.model.ComponentModel;
import io.bidmachine.util.ErrorMessage;
import io.bidmachine.util.SystemComponent;
import io.bidmachine.util.viewabilitytracker.model.ViewabilityModel;

public final class AdViewDispatchRunnable implements Runnable {

    public final int action;
    public final AdView adView;
    /**
     * Its type depends on the action code: a ViewabilityModel for 0, a SystemComponent otherwise.
     */
    public final Object model;
    /**
     * Its type depends on the action code: an ErrorMessage for 0, a ComponentModel otherwise.
     */
    public final Object event;

    public AdViewDispatchRunnable(AdView adView, Object model, Object event, int action) {
        this.action = action;
        this.adView = adView;
        this.model = model;
        this.event = event;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // The casts run at execution time, so a mismatched payload throws
                // ClassCastException on the running thread rather than at construction.
                ViewabilityModel viewabilityModel = (ViewabilityModel) model;
                ErrorMessage errorMessage = (ErrorMessage) event;
                // The listener is read at run time; a null listener drops the event.
                AdListener listener = this.adView.listener;
                if (listener != null) {
                    listener.onViewabilityChanged(this.adView, viewabilityModel, errorMessage);
                }
                return;
            // Any code other than 0 is treated as a system event.
            default:
                SystemComponent systemComponent = (SystemComponent) model;
                ComponentModel componentModel = (ComponentModel) event;
                AdView adView = this.adView;
                AdListener adListener = adView.listener;
                if (adListener != null) {
                    adListener.onSystemEvent(adView, systemComponent, componentModel);
                }
                return;
        }
    }
}
