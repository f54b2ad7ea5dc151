package io.bidmachine.analytics

import android.content.Context

/**
 * The ad SDK's analytics: started once with the application context.
 */
object BidMachineAnalytics {

    @JvmStatic
    @Volatile
    var context: Context? = null
        private set

    @JvmStatic
    fun initialize(context: Context) {
        if (this.context == null) {
            this.context = context.applicationContext
        }
    }
}
