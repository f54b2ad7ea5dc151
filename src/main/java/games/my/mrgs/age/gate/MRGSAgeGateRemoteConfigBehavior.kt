package games.my.mrgs.age.gate

/**
 * When the age range request runs relative to the remote config: DEFAULT does not wait for it,
 * BEFORE asks for the age range before the remote config is applied.
 */
public enum class MRGSAgeGateRemoteConfigBehavior {
    DEFAULT,
    BEFORE,
}
