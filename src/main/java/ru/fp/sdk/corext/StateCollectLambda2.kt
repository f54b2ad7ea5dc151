package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope

/** Collects the coordinator's event flow with a [ServiceEventCollector]; never returns normally. */
class StateCollectLambda2(
    val coordinator: ServiceCoordinator,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // settings is read once, so a later replacement of the settings value is not followed.
        val settings = coordinator.settings.value
        settings.eventsView.collect(ServiceEventCollector(coordinator, 1))
    }
}
