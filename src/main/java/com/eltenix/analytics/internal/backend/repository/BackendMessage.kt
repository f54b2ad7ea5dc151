package com.eltenix.analytics.internal.backend.repository

import com.eltenix.analytics.internal.backend.Identifiers

/** A request body ([data], JSON) with the ids sent as its headers. */
internal data class BackendMessage(val data: String, val id: Identifiers)

internal enum class AnalyticsReport { Success, Error }
