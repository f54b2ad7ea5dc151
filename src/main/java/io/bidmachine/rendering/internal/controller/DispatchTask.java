/*
 * A task that sends one stored argument to one of two targets, chosen by type. Type 0 passes an
 * IabEvent to AdComponent.onIabEvent, and every other type passes a String to
 * AgreementRepository.process.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.iab.utils.IabEvent;
import io.bidmachine.rendering.internal.AdComponent;
import io.bidmachine.rendering.internal.AgreementRepository;
import io.bidmachine.rendering.internal.Task;

public final class DispatchTask implements Task {

    public final int type;
    public final Object target;
    public final Object argument;

    public DispatchTask(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                ((AdComponent) target).onIabEvent((IabEvent) argument);
                break;
            }
            // Any non-zero type lands here, so the target and argument must then be an
            // AgreementRepository and a String, or the casts fail.
            default: {
                ((AgreementRepository) target).process((String) argument);
                break;
            }
        }
    }
}
