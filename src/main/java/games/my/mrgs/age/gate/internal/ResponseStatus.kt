package games.my.mrgs.age.gate.internal

import games.my.mrgs.age.gate.MRGSAgeRangeResponseErrors

/**
 * The responseStatus that a store's age range provider answers with ([value]), and the error code
 * that the request reports for it (the same codes as [MRGSAgeRangeResponseErrors]).
 */
internal enum class ResponseStatus(val value: String, val code: Int) {
    NO_ERROR("NO_ERROR", 0),
    API_NOT_AVAILABLE(MRGSAgeRangeResponseErrors.API_NOT_AVAILABLE),
    PLAY_STORE_NOT_FOUND(MRGSAgeRangeResponseErrors.PLAY_STORE_NOT_FOUND),
    NETWORK_ERROR(MRGSAgeRangeResponseErrors.NETWORK_ERROR),
    PLAY_SERVICES_NOT_FOUND(MRGSAgeRangeResponseErrors.PLAY_SERVICES_NOT_FOUND),
    CANNOT_BIND_TO_SERVICE(MRGSAgeRangeResponseErrors.CANNOT_BIND_TO_SERVICE),
    PLAY_STORE_VERSION_OUTDATED(MRGSAgeRangeResponseErrors.PLAY_STORE_VERSION_OUTDATED),
    PLAY_SERVICES_VERSION_OUTDATED(MRGSAgeRangeResponseErrors.PLAY_SERVICES_VERSION_OUTDATED),
    CLIENT_TRANSIENT_ERROR(MRGSAgeRangeResponseErrors.CLIENT_TRANSIENT_ERROR),
    APP_NOT_OWNED(MRGSAgeRangeResponseErrors.APP_NOT_OWNED),
    INTERNAL_ERROR(MRGSAgeRangeResponseErrors.INTERNAL_ERROR);

    constructor(error: MRGSAgeRangeResponseErrors) : this(error.name, error.code)
}
