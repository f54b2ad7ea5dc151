/*
 * Holds one ServiceGraph in the final field config, fixed at construction.
 */
package fingerprint.collect;

public final class ConfigHolder {
    public final ServiceGraph config;

    public ConfigHolder(ServiceGraph serviceGraph) {
        this.config = serviceGraph;
    }
}
