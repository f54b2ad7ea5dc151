package ru.evtatia.sdk.auth.location

/** The device-location header that sign-in requests carry when the host app provides one. */
interface LocationHeaderManager {
    val locationHeader: String?
}

/** A [LocationHeaderManager] whose header is set from outside. */
class LocationHeaderHolder : LocationHeaderManager {
    var header: String? = null

    override val locationHeader: String?
        get() = header
}
