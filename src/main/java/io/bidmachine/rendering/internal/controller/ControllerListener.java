/*
 * Declares notifications for a view being attached, a controller becoming ready, and size or
 * layout changes, the last two carrying an ErrorMessage.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.util.ErrorMessage;

public interface ControllerListener {

    void onViewAttached(ViewController view);

    void onControllerReady(AdController2 controller);

    void onSizeChanged(AdController2 controller, ErrorMessage errorMessage);

    void onLayoutChanged(ViewController view, ErrorMessage errorMessage);
}
