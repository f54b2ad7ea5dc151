/*
 * Coroutine body that registers a network request for the tds fragment. It stores a new callback
 * on the fragment and asks ConnectivityManager for a network with internet capability. It finishes
 * in one step, with no suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package npi.spay

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class NetworkRequestLambda(
    val fragment: TdsBindingFragment,
    p: Continuation<Any?>?
) : SuspendLambda(2, p), Function2<Any?, Any?, Any?> {
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // A new callback replaces any callback stored earlier on the fragment.
        fragment.networkCallback = coil.network.f_2(fragment, 2)
        // Capabilities must all hold, while the transports are alternatives. A network matches if
        // it has internet and uses Wi-Fi, cellular or Bluetooth.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH).build()
        val manager: ConnectivityManager = fragment.requireContext().getSystemService(ConnectivityManager::class.java)
        val callback =
            fragment.networkCallback ?: throw UninitializedPropertyAccessException("networkCallback")
        manager.requestNetwork(request, callback)
        return Unit
    }

    /**
     * Each invoke uses a fresh instance bound to the same fragment, and the value argument is
     * ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = NetworkRequestLambda(fragment, completion as Continuation<Any?>)
        return lambda
    }

    override fun invoke(first: Any?, p: Any?): Any? {
        return (create(first, p as Continuation<*>) as NetworkRequestLambda).invokeSuspend(
            Result.success(Unit)
        )
    }
}
