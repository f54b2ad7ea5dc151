package ru.fp.sdk.corext;

/**
 * A single shared instance with no fields.
 */
public final class SessionIdleEvent implements Marker4 {
    public static final SessionIdleEvent INSTANCE = new SessionIdleEvent();
}
