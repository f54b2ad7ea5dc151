/*
 * Passes its Integer value to a ValueReceiver target: applyValue for kind 0 and resetValue for
 * every other kind. The value is forwarded exactly as stored, so a null Integer reaches the
 * receiver.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.DispatchTask;
import io.bidmachine.rendering.internal.ValueReceiver;

public final class ValueDispatchRunnable implements DispatchTask {

    public final int kind;
    public final Object target;
    public final Integer value;

    public ValueDispatchRunnable(Object target, Integer value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ValueReceiver) target).applyValue(value);
                return;
            default:
                ((ValueReceiver) target).resetValue(value);
        }
    }

}
