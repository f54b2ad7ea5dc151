package games.my.mrgs.age.gate

/**
 * Configuration of the Age Gate SDK.
 */
public class MRGSAgeGateConfig {
    /**
     * Timeout seconds for age range request
     */
    public var requestAgeRangeTimeoutSeconds: Int = 0

    /**
     * Remote config work behavior.
     */
    public var requestAgeRangeBehavior: MRGSAgeGateRemoteConfigBehavior =
        MRGSAgeGateRemoteConfigBehavior.DEFAULT
}
