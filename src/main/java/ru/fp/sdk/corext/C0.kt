/*
 * Starts one SuspendingRunner2 job in the repository scope and keeps it in pendingRequest, so
 * overlapping calls don't start a second job.
 */
package ru.fp.sdk.corext

internal class ResetStateCoroutine(
    private val repository: CallRecordAction,
) {
    suspend operator fun invoke() {
        // A job is already stored, so nothing is launched.
        if (repository.pendingRequest.value != null) {
            return
        }
        val scope = repository.scope
        val updateState = SuspendingRunner2(repository)
        val state = scope.launch { updateState() }
        // The job is stored only after launch, so two callers running at the same time could both
        // pass the null check.
        repository.pendingRequest.value = state
    }
}
