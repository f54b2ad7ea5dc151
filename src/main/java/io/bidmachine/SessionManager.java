/*
 * Tracks one process-wide ad session: its id, its start time and a reset timeout. pause records
 * when the app left; resume replaces the id and start time only when that pause lasted longer than
 * sessionResetAfter, and then notifies every observer with START. All fields are volatile and
 * observers sit in a copy-on-write list, so reads and registrations take no lock.
 */
package io.bidmachine;

/**
 * The ad SDK's session: one per process, started when first asked for. When the app comes back after
 * longer in the background than the init response's sessionResetAfter (ms), a new session starts and
 * the observers hear START.
 */
public final class SessionManager {

    private static volatile SessionManager instance;

    private volatile long sessionStartTime = System.currentTimeMillis();

    private volatile String sessionId = java.util.UUID.randomUUID().toString();

    private volatile long sessionResetAfter;

    private volatile long pausedAt;

    private final java.util.concurrent.CopyOnWriteArrayList<Observer> observers =
            new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * Double-checked locking: the volatile field plus the second check inside the lock let only
     * one instance be created.
     */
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

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionResetAfter(long sessionResetAfter) {
        this.sessionResetAfter = sessionResetAfter;
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public void pause() {
        pausedAt = System.currentTimeMillis();
    }

    public void resume() {
        long now = System.currentTimeMillis();
        // A pausedAt of 0 means no pause was recorded, and a sessionResetAfter of 0 turns resets
        // off. With 30000 ms, a pause at 10000 and a resume at 45000 give 35000 > 30000, so a new
        // session starts.
        if (pausedAt > 0 && sessionResetAfter > 0 && now - pausedAt > sessionResetAfter) {
            sessionId = java.util.UUID.randomUUID().toString();
            sessionStartTime = now;
            for (Observer observer : observers) {
                observer.onSessionEvent(Status.START);
            }
        }
        // Clearing pausedAt makes a second resume without a pause in between never reset the
        // session.
        pausedAt = 0;
    }

    public enum Status {
        START
    }

    public interface Observer {
        void onSessionEvent(Status status);
    }
}
