package com.eltenix.analytics.internal.domain.events.abTests

/** An A/B experiment of the project, as the remote config lists it. */
data class AbTestsExperiment(
    var experimentId: Long,
    var creationDate: Long = 0L,
    var updateDate: Long = 0L,
    var completionDate: Long = 0L,
    var isTesting: Boolean = false,
    var parameters: Map<String, Any> = emptyMap(),
)
