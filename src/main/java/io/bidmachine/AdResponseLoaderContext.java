/*
 * Holds a loader's name, a logger tagged "AdResponseLoader" and its replaceable current load task.
 */
package io.bidmachine;

public final class AdResponseLoaderContext {

    public final io.bidmachine.utils.h_2 logger = new io.bidmachine.utils.h_2("AdResponseLoader");

    public final String name;
    public z0_2 loadTask;

    public AdResponseLoaderContext(String name) {
        this.name = name;
    }
}
