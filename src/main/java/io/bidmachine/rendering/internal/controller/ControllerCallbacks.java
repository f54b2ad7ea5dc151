/*
 * Declares what a controller reports to its host: component readiness, state changes, pause and
 * play, close and release, and applying an element model. It also declares four animation entry
 * points, each taking an Animation and a Function0 handler.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.model.AdModel;
import io.bidmachine.rendering.model.ElementModel;
import io.bidmachine.rendering.model.StateModel;
import io.bidmachine.rendering.model.animation.Animation;
import io.bidmachine.util.SystemComponent;

import kotlin.jvm.functions.Function0;

public interface ControllerCallbacks {
    void onComponentReady(SystemComponent controller, AdModel model);
    void onStateChanged(StateModel state);
    void pause();
    void play();
    /**
     * ClickResolveCallback calls this after every deeplink result, whether it succeeded or failed.
     */
    void onClose();
    void release();
    void animate(Animation animation, Function0 handler);
    void animateOut(Animation animation, Function0 handler);
    void animateIn(Animation animation, Function0 handler);
    void animateSlide(Animation animation, Function0 handler);

    void applyModel(ElementModel model);
}
