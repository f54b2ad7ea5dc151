/*
 * Polls the manager's connector for a store country code and saves the first non-empty value under
 * a fixed key. The connector is dropped once a code is saved, once the billing library proves
 * unusable, or once billing is unavailable. Between attempts it waits five seconds. It stops when
 * the scope is cancelled or when no usable connector remains.
 */
package games.my.mrgs.internal.store

import games.my.mrgs.MRGSLog
import io.bidmachine.o1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import crypto.CipherUtils

internal suspend fun CoroutineScope.updateStoresInfo(manager: StoreManager) {
    while (true) {
        try {
            manager.connector?.getCountryCode()?.let { countryCode ->
                if (countryCode.isNotEmpty()) {
                    CipherUtils.saveString("billing.google.country_code", countryCode)
                    manager.connector = null
                    return
                }
            }
        } catch (th: Throwable) {
            val exception = o1_2.q0(th)
            MRGSLog.d("MRGServiceStoreManager couldn't get google play store country code, cause: $exception")
            // Missing method or class errors mean the billing library cannot be used, so the
            // connector is dropped and the checks below end the loop.
            if (exception is NoSuchMethodException || exception is NoSuchMethodError || exception is ClassNotFoundException) {
                manager.connector = null
            }
        }
        manager.connector?.let {
            if (it.isBillingAvailable()) {
                // try again 5 seconds later
                delay(5000L)
            } else {
                manager.connector = null
            }
        }
        if (!isActive) {
            return
        } else if (manager.connector?.isBillingAvailable() != true) {
            return
        } else if (manager.connector?.countryCode.isNullOrEmpty()) {
            continue
        } else {
            return
        }
    }
}
