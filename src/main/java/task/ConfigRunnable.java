/*
 * Defers one static ConfigManager call with a stored callback object and map; a type tag set by
 * the constructor picks between the two argument orders at run time.
 */
package task;

import com.vungle.ads.internal.ConfigManager;
import com.vungle.ads.internal.downloader.u_2;

import java.util.Map;

public final class ConfigRunnable implements Runnable {
    /**
     * The value is 0 when the object is built with the callback first and 1 when it is built with
     * the map first; no other value is set.
     */
    public final int type;
    public final u_2 callbackAdapter;
    public final Map configValue;

    public ConfigRunnable(u_2 cb, Map configValue) {
        this.type = 0;
        this.callbackAdapter = cb;
        this.configValue = configValue;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The constructor used decides the argument order passed to ConfigManager.
        switch (this.type) {
            case 0:
                ConfigManager.a(this.callbackAdapter, this.configValue);
                return;
            default:
                ConfigManager.a(this.configValue, this.callbackAdapter);
                return;
        }
    }

    public ConfigRunnable(Map configValue, u_2 cb) {
        this.type = 1;
        this.configValue = configValue;
        this.callbackAdapter = cb;
    }
}
