/*
 * Decides retries by exception type. A CancellationException is judged by its cause when it has
 * one. Timeout and connection failures retry only if retryOnTimeout is set. Any other
 * non-cancellation exception retries.
 */
package games.my.mrgs.internal.api

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

internal class HttpRequestRetryConfigurationRetryOnException(
    private val retryOnTimeout: Boolean) : (BaseStub, HttpRequest, Throwable) -> Boolean {
    override fun invoke(stub: BaseStub, request: HttpRequest, exception: Throwable): Boolean {
        return when(if (exception is CancellationException) exception.cause ?: exception else exception){
            is TimeoutException, is ConnectException,  is SocketTimeoutException -> retryOnTimeout
            else -> exception !is CancellationException
        }
    }
}
