/*
 * Receives calls made on a dynamic proxy that stands in for the billing setup listener. Only
 * onBillingSetupFinished is forwarded, with its first argument wrapped in BillingResult2, and
 * every other call returns Unit.
 */
package games.my.mrgs.internal.store.google

import games.my.mrgs.MRGSLog
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

internal class BillingClientStateListenerProxy(val listener: (BillingResult2) -> Unit) :
    InvocationHandler {

    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any? {
        if (method?.name == "onBillingSetupFinished" && !args.isNullOrEmpty()) {
            try {
                val nativeResult = BillingResult2(args[0])
                listener.invoke(nativeResult)
            } catch (th: Exception) {
                MRGSLog.error("Couldn't handle BillingClientStateListenerProxy result", th)
            }
        }
        return Unit
    }
}
