/*
 * Holds one remote configuration snapshot: version counters, optional user properties, A/B
 * experiments, backend summary data, and remote and default parameters.
 */
package com.eltenix.analytics.internal.backend.repository

import com.eltenix.analytics.internal.domain.events.abTests.AbTestsExperiment

internal class RemoteConfig: RemoteConfigSealedClass(){
    var remoteVersion: Long = 0L
    var experimentsVersion: Long = 0L
    var userProperties: UserProperties? = null
    var abExperiments: List<AbTestsExperiment> = listOf()

    /**
     * Defaults to empty identification and user data objects instead of null.
     */
    var summaryBackendData: SummaryBackendData = SummaryBackendData(UserIdentifications(),
        UserData())
    var remoteParameters: RemoteParameters = RemoteParameters()
    var defaultParameters: DefaultParameters = DefaultParameters()
}
