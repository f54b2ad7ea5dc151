/*
 * Callback that AdStateMachine invokes for each dispatched event, passing itself as the source.
 */
package io.bidmachine.rendering.internal.state;

public interface AdEventListener {
    void onEvent(AdStateMachine state, AdEvent event);
}
