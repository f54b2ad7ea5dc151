package config;

/**
 * Told when RemoteConfigManager has a new remote config to apply.
 */
public interface RemoteConfigListener {
    void applyRemoteConfig(MRGSConfig config);
}
