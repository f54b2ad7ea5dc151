/*
 * Provides one shared ConfigSingleton, created once during class initialization and exposed as
 * instance.
 */
package app.spay;

public final class ConfigSingleton extends BasePayState implements PaymentMarker {

    public static final ConfigSingleton instance;

    static {
        ConfigSingleton configSingleton = new ConfigSingleton();
        instance = configSingleton;
    }
}
