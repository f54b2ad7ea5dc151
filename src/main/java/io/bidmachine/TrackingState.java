/*
 * Holds a finished flag, starting false, and a volatile request key.
 */
package io.bidmachine;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TrackingState {

    public final AtomicBoolean finished = new AtomicBoolean(false);

    public volatile String requestKey;
}
