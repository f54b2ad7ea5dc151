package games.my.mrgs.age.gate

/**
 * Errors of the Age Gate SDK.
 */
public enum class MRGSAgeGateErrors (
    public val code: Int,
    public val message: String
) {
    /**
     * The current platform is not supported.
     */
    NOT_SUPPORTED_PLATFORM(-300, "This platform is not supported"),

    /**
     * Age range request reached timeout.
     */
    TIMEOUT_ERROR(-301, "Request reached timeout"),

    /**
     * Request was skipped.
     */
    SKIPPED(-302, "Request was skipped"),

    /**
     * Invalid params.
     */
    INVALID_PARAMS(-303, "Invalid params"),

    /**
     * The only entry outside the -300 range.
     */
    INTERNAL_ERROR(-500, "Internal error"),
}
