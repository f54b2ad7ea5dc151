// Stand-in for the Tapjoy SDK's logger (an ad network core that no registry serves): debug lines
// go to android.util.Log.
package com.tapjoy

internal object TapjoyLog {
    fun d(message: String?) {
        android.util.Log.d("TapjoySDK", message ?: "")
    }
}
