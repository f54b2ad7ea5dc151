package io.bidmachine.analytics

import android.content.Context

/**
 * The ad SDK's analytics: started once with the application context; each init response's setup is
 * kept by its key.
 */
object BidMachineAnalytics {

    @JvmStatic
    @Volatile
    var context: Context? = null
        private set

    @JvmField
    val configs: MutableMap<String?, AnalyticsConfig> = java.util.concurrent.ConcurrentHashMap()

    @JvmStatic
    fun configure(context: Context, config: AnalyticsConfig) {
        initialize(context)
        configs[config.key] = config
    }

    @JvmStatic
    fun initialize(context: Context) {
        if (this.context == null) {
            this.context = context.applicationContext
        }
    }
}
