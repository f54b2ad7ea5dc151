package games.my.mrgs.internal.lifecycle;

/**
 * The last activity lifecycle callback that the SDK saw.
 */
public enum LifecycleEvent {
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP
}
