/*
 * Looks up the Google Play country code through a billing client that is reached by reflection,
 * and caches the first value it gets in countryCode. getCountryCode serialises requests with a
 * mutex and runs a billing config task once the client is ready, connecting first if needed. It
 * waits up to ten seconds for the result and then ends the billing connection. isBillingAvailable
 * gates each request. If creating the wrapper fails, billingClient stays null and billing counts
 * as unavailable.
 */
package games.my.mrgs.internal.store.google

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import io.bidmachine.o1_2
import games.my.mrgs.MRGSLog
import java.lang.reflect.Proxy
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

internal class GoogleStore(context: Context) {

    private val mutex = Mutex()
    val billingClient: BillingClientWrapper? = try {
        BillingClientWrapper(context)
    } catch (ex: Exception) {
        MRGSLog.d("MRGSGoogleStore(core) couldn't create google billing: $ex")
        null
    }

    var countryCode: String? = null

    /**
     * The unlocked checks return early when a code is cached or billing is unavailable. Both
     * checks are repeated under the lock, so callers that waited behind a finished request reuse
     * its code instead of starting another.
     */
    suspend fun getCountryCode(): String? {
        if (countryCode != null) {
            return countryCode
        }
        if (!isBillingAvailable()) {
            return countryCode
        }
        return mutex.withLock {
            if (countryCode != null) {
                return@withLock countryCode
            }
            if (!isBillingAvailable()) {
                return@withLock countryCode
            }
            try {
                // On timeout, withTimeout throws, and the catch below logs and rethrows that
                // exception; a null billingClient makes the block return the current cached value.
                withTimeout(10000L) {
                    billingClient?.let { client ->
                        suspendCoroutine<BillingResultWithCountry?> { continuation ->
                            BillingConfigTask(client, continuation).let { task ->
                                val currentClient = client.billingClient
                                val ready = currentClient::class.java.getMethod("isReady").invoke(currentClient) as Boolean
                                if (ready) {
                                    task.run()
                                } else {
                                    // The task is queued before startConnection is called, so it
                                    // is already pending when setup finishes.
                                    synchronized(client.pendingTasks) {
                                        client.pendingTasks.add(task)
                                    }
                                    try {
                                        val listener = BillingClientStateListenerProxy(client::onBillingSetupFinished)
                                        val proxy = Proxy.newProxyInstance(
                                            BillingClientStateListenerProxy::class.java.classLoader,
                                            arrayOf<Class<*>>(BillingClientStateListener::class.java),
                                            listener
                                        )
                                        currentClient::class.java.getMethod("startConnection", BillingClientStateListener::class.java)
                                            .invoke(currentClient, proxy)
                                    } catch (ex: Throwable) {
                                        MRGSLog.error("Couldn't connect to google billing.", ex)
                                        // If connecting fails, a default BillingResult2 is
                                        // delivered through the same setup callback that the proxy
                                        // would use.
                                        client.onBillingSetupFinished(BillingResult2())
                                    }
                                }
                            }
                        }?.also { (result, config) ->
                            result?.let {
                                MRGSLog.d("MRGSGoogleStore(core) getBillingConfigAsync result: ${it.responseCode}, ${it.debugMessage}")
                            }
                            config?.let {
                                MRGSLog.d("MRGSGoogleStore(core) getBillingConfigAsync config: ${it.countryCode}")
                                // Only a non-null config updates the cache, so a failed response
                                // leaves countryCode null and later calls try again.
                                countryCode = it.countryCode
                            }
                        }
                    }
                    return@withTimeout countryCode
                }
            } catch (th: Throwable) {
                MRGSLog.d("Couldn't request google billing country code: ${o1_2.q0(th)}")
                throw th
            } finally {
                // Runs after success, timeout and failure alike, so each locked attempt closes its
                // connection.
                endBillingConnection()
            }
        }
    }

    /**
     * Only a missing client or a SERVICE_UNAVAILABLE or BILLING_UNAVAILABLE response code makes
     * billing unavailable; any other code counts as available.
     */
    fun isBillingAvailable(): Boolean {
        return (billingClient != null) &&
                (billingClient.responseCode != BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) &&
                (billingClient.responseCode != BillingClient.BillingResponseCode.BILLING_UNAVAILABLE)
    }

    private fun endBillingConnection() {
        // Errors from closing are swallowed, so they cannot replace the result or the exception of
        // getCountryCode.
        billingClient ?: return
        try {
            val client = billingClient.billingClient
            val endConnectionMethod = client::class.java.getMethod("endConnection")
            endConnectionMethod.invoke(client)
        } catch (ignored: Throwable) {
            // ignored, nothing to do here.
        }
    }
}
