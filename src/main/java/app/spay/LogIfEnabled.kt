/*
 * Callback that logs mode through the OkHttp platform logger. It logs only when all three
 * conditions hold: the toggle is off, SDK logging is on, and the stage is one of the two sandbox
 * stages.
 */
package app.spay

import okhttp3.internal.platform.Platform
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.api.SPayStage

class LogIfEnabled(icon: LoggingHost, iconMetrics: SPaySdkInitConfig, val mode: String) : () -> Unit {
    val featureFlags: LoggingHost
    val debugLogging: SPaySdkInitConfig

    init {
        featureFlags = icon
        debugLogging = iconMetrics
    }

    override fun invoke() {
        // The cast throws if toggleState is not a ToggleState.
        if (!(featureFlags.toggleState as ToggleState).enabled && debugLogging.enableLogging &&
            (debugLogging.stage == SPayStage.SandboxRealBankApp || debugLogging.stage == SPayStage.SandBoxWithoutBankApp)
        ) Platform.get().log(mode)
    }
}
