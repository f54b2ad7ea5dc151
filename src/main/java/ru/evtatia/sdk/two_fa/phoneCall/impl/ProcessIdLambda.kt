/*
 * A suspending function object that waits for the call under the current process id.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ProcessIdLambda(val holder: PhoneCallKeys): suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // It suspends only if waitCall returns the suspension marker; any other value is returned
        // at once.
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            holder.dependencies.waitCall(holder.processInfo.getProcessId(), continuation)
        }
    }
}
