/*
 * Continuation that re-enters NetworkClient.execute. On resume it stores the result, flags label
 * and calls execute again, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package npi.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl

class NetworkClientContinuation(
    val client: NetworkClient,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var argument: Any? = null
    var value: Any? = null
    var repository: PageRepository? = null
    var currentClient: NetworkClient? = null
    var pendingClient: NetworkClient? = null
    var activeClient: NetworkClient? = null
    var requestClient: NetworkClient? = null
    var resultClient: NetworkClient? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit and keeps the lower bits. For example, label 2 becomes Int.MIN_VALUE +
        // 2.
        this.label = label or Int.MIN_VALUE
        return client.execute(null, this)
    }
}
