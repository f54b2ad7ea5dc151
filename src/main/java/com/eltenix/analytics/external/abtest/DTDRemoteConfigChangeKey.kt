package com.eltenix.analytics.external.abtest

/**
 * Identifies a single changed Remote Config key and the source it came from.
 */
data class DTDRemoteConfigChangeKey(
    val key: String,
    val source: DTDRemoteConfigSource,
)
