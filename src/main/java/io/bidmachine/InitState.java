package io.bidmachine;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shared across the whole process; the flag starts false.
 */
public abstract class InitState {

    // atomic boolean for marking call state
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
