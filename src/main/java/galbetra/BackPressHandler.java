package galbetra;

/**
 * Tracks one back-press callback built from a fixed Runnable, with register and unregister calls.
 */
public class BackPressHandler {
    public boolean enabled;
    public BackPressCallback registeredCallback;
    public final Runnable onBackPressed;

    public BackPressHandler(Runnable runnable) {
        this.registeredCallback = null;
        this.enabled = true;
        this.onBackPressed = runnable;
    }

    /**
     * Idempotent: a second call keeps the existing callback, so there is never more than one
     * registered instance.
     */
    public void registerOnBackPressedCallback() {
        BackPressCallback backPressCallback = this.registeredCallback;
        if (backPressCallback != null) {
            return;
        }
        Runnable runnable = this.onBackPressed;
        this.registeredCallback = new BackPressCallback(runnable);
    }

    public void unregisterOnBackPressedCallback() {
        // After clearing, the next register call builds a fresh callback from the same Runnable.
        this.registeredCallback = null;
    }
}
