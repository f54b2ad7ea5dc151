/*
 * Handles calls on a dynamic proxy for the billing config response listener.
 * onBillingConfigResponse becomes a BillingResult2 plus an optional BillingCountry, which are
 * passed to the listener, and any other call returns Unit.
 */
package games.my.mrgs.internal.store.google

import games.my.mrgs.MRGSLog
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

internal class BillingConfigResponseListenerProxy(val listener: (BillingResult2, BillingCountry?) -> Unit) :
    InvocationHandler {

    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any? {
        if (method?.name == "onBillingConfigResponse" && !args.isNullOrEmpty()) {
            try {
                val nativeResult = BillingResult2(args[0])
                // A missing or null second argument yields a null config rather than an error.
                val rawConfig = args.getOrNull(1)
                val config = rawConfig?.let(::BillingCountry)
                listener.invoke(nativeResult, config)
            } catch (th: Exception) {
                MRGSLog.error("Couldn't handle BillingConfigResponseListenerProxy result", th)
            }
        }
        return Unit
    }
}
