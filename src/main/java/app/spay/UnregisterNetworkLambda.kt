/*
 * Unregisters the fragment's network callback from the ConnectivityManager, and does nothing when
 * no callback is set.
 */
package app.spay

import android.net.ConnectivityManager

class UnregisterNetworkLambda(private val fragment: NetworkAwareFragment) {
    fun run() {
        if (fragment.networkCallback != null) {
            val manager = fragment.requireContext().getSystemService(ConnectivityManager::class.java)
            // The field is read again here, so a callback cleared after the check is skipped.
            fragment.networkCallback?.let { manager.unregisterNetworkCallback(it) }
        }
    }
}
