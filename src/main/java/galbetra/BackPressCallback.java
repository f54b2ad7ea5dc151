package galbetra;

/**
 * Holds the Runnable that BackPressHandler registers for back presses.
 */
public final class BackPressCallback {
    public final Runnable callback;

    public BackPressCallback(Runnable runnable) {
        this.callback = runnable;
    }
}
