/*
 * Builds the intent that launches the flow with its config and keeps one process-wide analytics
 * logger for it.
 */
package ru.evtatia.sdk.two_fa

import android.content.Context
import android.content.Intent

import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger

object EvtaTiaTwoFa {

    /**
     * Null until initTwoFaAnalyticsLogger is called; only that method can set it.
     */
    internal var twoFaAnalyticsLogger: AnalyticsLogger? = null
        @JvmName("getTwoFaAnalyticsLogger") get
        private set

    /**
     * Returns an intent that starts [EntryPointActivity] with the given [config].
     */
    fun confirm(context: Context, config: Config): Intent {
        return Intent(context, EntryPointActivity::class.java)
            .putExtra("config", config)
    }

    fun initTwoFaAnalyticsLogger(eventListener: AnalyticsLogger) {
        twoFaAnalyticsLogger = eventListener
    }
}
