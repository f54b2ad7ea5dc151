/*
 * Invoking this launches a WorkerStartLambda for the owner in its scope.
 */
package ru.fp.sdk.corext

class RestartLambda(val owner: ConnectivityMonitor) : () -> Unit {
    override fun invoke() {
        owner.scope.launch(WorkerStartLambda(owner, null))
    }
}
