package com.eltenix.analytics.external.abtest

/**
 * Describes a Remote Config update: the [keys] whose values changed.
 */
data class DTDRemoteConfigUpdate(
    val keys: List<DTDRemoteConfigChangeKey>,
)
