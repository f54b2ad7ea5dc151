package state;

/**
 * Written from its caller (the application-stop branch of lifecycle/ActivityLifecycleListener): the
 * process-wide application state, marked when the app leaves the foreground.
 */
public final class AppState {
    public static volatile AppState instance;
    public volatile boolean applicationStopped;

    public static AppState getInstance() {
        if (instance == null) {
            synchronized (AppState.class) {
                if (instance == null) {
                    instance = new AppState();
                }
            }
        }
        return instance;
    }
}
