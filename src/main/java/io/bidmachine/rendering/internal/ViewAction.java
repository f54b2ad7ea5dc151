package io.bidmachine.rendering.internal;

/**
 * A change to the ad's views, run on the main thread.
 */
public interface ViewAction {

    void execute();
}
