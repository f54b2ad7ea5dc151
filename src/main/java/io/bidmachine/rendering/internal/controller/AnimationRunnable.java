/*
 * Runs an AnimationGroup on an AdformComponent target. kind picks the boolean passed first to
 * animate: false for kind 0 and true for every other kind. onFinish is handed to animate. onError
 * is invoked only if animate throws, and the original throwable is then rethrown.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.DispatchTask;
import io.bidmachine.rendering.internal.adform.AdformComponent;
import io.bidmachine.rendering.model.animation.AnimationGroup;
import kotlin.jvm.functions.Function0;

public final class AnimationRunnable implements DispatchTask {

    public final int kind;
    public final Object target;
    public final Function0 onError;
    public final AnimationGroup animation;
    public final Function0 onFinish;

    /**
     * Parameter order differs from field order, and kind comes last.
     */
    public AnimationRunnable(Object target, Function0 onError, AnimationGroup animationGroup, Function0 onFinish, int kind) {
        this.kind = kind;
        this.target = target;
        this.onError = onError;
        animation = animationGroup;
        this.onFinish = onFinish;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Object element = target;
                try {
                    ((AdformComponent) element).animate(false, animation, onFinish);
                    return;
                } catch (Throwable t) {
                    // A failure inside onError is swallowed, so the caller receives the throwable
                    // from animate, not the one from the callback.
                    try {
                        onError.invoke();
                    } catch (Throwable ignored) {
                    }
                    throw t;
                }
            default:
                Object component = target;
                try {
                    ((AdformComponent) component).animate(true, animation, onFinish);
                } catch (Throwable t) {
                    try {
                        onError.invoke();
                    } catch (Throwable ignored) {
                    }
                    throw t;
                }
        }
    }

}
