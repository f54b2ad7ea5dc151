package ru.fp.sdk.corext

import ru.fp.sdk.corext.global.AppItem

class CollectFlowCoroutine2(
    private val sourceState: SignalFlows,
    private val item: AppItem
) {
    /**
     * Each call emits the same item again.
     */
    suspend fun run() {
        sourceState.events.emit(item)
    }
}
