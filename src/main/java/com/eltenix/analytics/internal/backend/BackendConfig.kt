package com.eltenix.analytics.internal.backend

/** The SDK settings the backend sends, by name; [ConfigErr] when they could not be had. */
internal open class BackendConfig(val settings: Map<String, Any> = emptyMap())

internal object ConfigErr : BackendConfig()
