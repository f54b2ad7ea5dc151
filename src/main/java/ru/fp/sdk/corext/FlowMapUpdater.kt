package ru.fp.sdk.corext

import kotlinx.coroutines.flow.update

/**
 * Updates the in-memory flow map and enqueues the corresponding operation.
 */
internal class FlowMapUpdater(
    private val operationStack: OperationStack,
    private val entry: Keyed,
) {
    suspend operator fun invoke() {
        // An entry with the same key replaces the earlier one, and the map changes before the
        // operation is enqueued.
        operationStack.settings.entries.update { map -> map + (entry.key to entry) }
        operationStack.enqueue(operation = BooleanOperand(tag = entry.key), false)
    }
}
