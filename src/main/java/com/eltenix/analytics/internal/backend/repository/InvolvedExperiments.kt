/*
 * Extends AbTestOffer with a list of involved experiments, empty by default.
 */
package com.eltenix.analytics.internal.backend.repository

class InvolvedExperiments: AbTestOffer() {
    var involvedExperiments: List<InvolvedExperiment> = listOf()
}
