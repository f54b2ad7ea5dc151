package com.eltenix.analytics.internal.backend

/** The ids a request carries as headers: the device's and user's, and those the backend gave. */
internal data class Identifiers(
    val deviceId: String,
    val previousDeviceId: String? = null,
    val userId: String? = null,
    val previousUserId: String? = null,
    val eltenixId: Long? = null,
    val crossPlatformEltenixId: Long? = null,
    val eltenixIdTimestamp: Long? = null,
    val platformKey: String? = null,
)
