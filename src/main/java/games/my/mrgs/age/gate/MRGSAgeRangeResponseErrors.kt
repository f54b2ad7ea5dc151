package games.my.mrgs.age.gate

/**
 * List of possible errors of an age range request.
 */
public enum class MRGSAgeRangeResponseErrors (public val code: Int) {
    /**
     * The only non-negative code. The others run from -1 to -9, then skip to -100, so look entries
     * up by code rather than ordinal.
     */
    UNKNOWN(0),

    /**
     * The age range API isn't available for this user.
     */
    API_NOT_AVAILABLE(-1),

    /**
     * The Google Play Store app isn't available on the device.
     */
    PLAY_STORE_NOT_FOUND(-2),

    /**
     * The request failed because of a network error.
     */
    NETWORK_ERROR(-3),

    /**
     * The Google Play Services app isn't available on the device.
     */
    PLAY_SERVICES_NOT_FOUND(-4),

    /**
     * Binding to the service failed.
     */
    CANNOT_BIND_TO_SERVICE(-5),

    /**
     * The Google Play Store app on the device needs to be updated.
     */
    PLAY_STORE_VERSION_OUTDATED(-6),

    /**
     * The Google Play Services app on the device needs to be updated.
     */
    PLAY_SERVICES_VERSION_OUTDATED(-7),

    /**
     * The age range API encountered a transient error.
     */
    CLIENT_TRANSIENT_ERROR(-8),

    /**
     * The calling app was not installed from a trusted source.
     */
    APP_NOT_OWNED(-9),

    /**
     * An internal error occurred.
     */
    INTERNAL_ERROR(-100),
}
