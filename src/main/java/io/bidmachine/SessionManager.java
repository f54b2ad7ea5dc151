package io.bidmachine;

/**
 * The ad SDK's session: one per process, started when first asked for.
 */
public final class SessionManager {

    private static volatile SessionManager instance;

    private final long sessionStartTime = System.currentTimeMillis();

    public static SessionManager get() {
        SessionManager current = instance;
        if (current == null) {
            synchronized (SessionManager.class) {
                current = instance;
                if (current == null) {
                    current = new SessionManager();
                    instance = current;
                }
            }
        }
        return current;
    }

    public long getSessionStartTime() {
        return sessionStartTime;
    }
}
