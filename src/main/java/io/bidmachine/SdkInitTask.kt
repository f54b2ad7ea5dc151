/*
 * Applies an init response to the SDK's local state on a Context passed as the untyped ref. It
 * configures analytics once, or twice when the alternate key differs from the primary, then the
 * asset cache. Next it reconciles the bmifv session TTL with the last stored value and persists
 * the restriction mode. Crash and ANR tracking are set up last.
 */
package io.bidmachine

import android.content.Context
import io.bidmachine.analytics.AnalyticsConfig
import io.bidmachine.analytics.BidMachineAnalytics
import io.bidmachine.internal.AnalyticsConfigMapper
import io.bidmachine.internal.RestrictionMode
import io.bidmachine.protobuf.InitResponse
import io.bidmachine.util.remove
import io.bidmachine.util.set
import preferences.prefs

class SdkInitTask(
    val sdk: BidMachineSdk,
    val alternateKey: String?,
    val initResponse: InitResponse,
    val primaryKey: String?,
    val restrictionMode: RestrictionMode?
) : Executable {

    /**
     * The ref must be a Context; anything else throws ClassCastException before any step runs.
     */
    override fun execute(ref: Any?) {
        val context = ref as Context
        // Any exception while building or applying the analytics configuration is swallowed, so
        // the asset cache, TTL and tracker steps still run.
        runCatching {
            if (initResponse.hasSdkAnalyticConfigV2()) {
                val analyticConfigV2 = initResponse.sdkAnalyticConfigV2
                val monitors = analyticConfigV2.monitorsList.map(AnalyticsConfigMapper::mapMonitor)
                val readers = analyticConfigV2.readersList.map(AnalyticsConfigMapper::mapReader)
                val debugExtras = initResponse.extras.private
                val bpk = analyticConfigV2.bpk.value
                val analyticsConfig = AnalyticsConfig(
                    primaryKey,
                    monitors = monitors,
                    readers = readers,
                    bpk = bpk,
                    debugExtras = debugExtras
                )
                BidMachineAnalytics.configure(context, analyticsConfig)
                // This is true whenever the keys differ, including when exactly one of them is
                // null.
                if (alternateKey != primaryKey) {
                    // The alternate key shares the monitors and readers of the primary configuration
                    val secondaryAnalyticsConfig = AnalyticsConfig(
                        alternateKey,
                        monitors = monitors,
                        readers = readers,
                        bpk = bpk,
                        debugExtras = debugExtras
                    )
                    BidMachineAnalytics.configure(context, secondaryAnalyticsConfig)
                }
            }
        }

        sdk.assetCacheInitializer.configure(context, initResponse)

        val bmifvHolder = sdk.bmifvHolder
        // A negative TTL from the response is treated as 0, which clears the remaining count
        // below.
        val newTtlSessionCount = initResponse.bmifvTtlSessions.coerceAtLeast(0)
        val lastTtlSessionCount = bmifvHolder.lastTtlSessions
        // Nothing changes when the TTL matches the stored one. Example: last 5, new 3 decreases
        // remaining by 2 and regenerates the bmifv with 3 if remaining is then at most 0. Last 3,
        // new 5 increases it by 2. Last 0, new 4 sets it to 4.
        if (newTtlSessionCount != lastTtlSessionCount) {
            bmifvHolder.lastTtlSessions = newTtlSessionCount
            if (newTtlSessionCount > 0) {
                when {
                    lastTtlSessionCount == 0 -> {
                        BidMachineSharedPreferenceKt.setBMIFVTtlSessionCountRemaining(context, newTtlSessionCount)
                    }

                    newTtlSessionCount < lastTtlSessionCount -> {
                        BidMachineSharedPreferenceKt.decreaseBMIFVTtlSessionCountRemaining(context, lastTtlSessionCount - newTtlSessionCount)
                        if (newTtlSessionCount > 0 && BidMachineSharedPreferenceKt.getBMIFVTtlSessionCountRemaining(context) <= 0) {
                            bmifvHolder.bmifv = BidMachineSharedPreferenceKt.generateBMIFV(context, newTtlSessionCount)
                        }
                    }

                    else -> {
                        BidMachineSharedPreferenceKt.increaseBMIFVTtlSessionCountRemaining(context, newTtlSessionCount - lastTtlSessionCount)
                    }
                }
            } else {
                BidMachineSharedPreferenceKt.setBMIFVTtlSessionCountRemaining(context, 0)
            }
            // Stored so the next response is compared against this value.
            BidMachineSharedPreferenceKt.setLastBMIFVTtlSessionCount(context, newTtlSessionCount)
        }

        // A null mode deletes the key rather than storing a placeholder.
        if (restrictionMode == null) {
            context.prefs.remove("restriction_mode")
        } else {
            context.prefs["restriction_mode"] = restrictionMode.intValue
        }

        // In STRICT mode the value stored under "ua" is set to null.
        if (restrictionMode == RestrictionMode.STRICT) {
            context.prefs["ua"] = null
        }

        // Both trackers receive the same crash signal config from the response.
        CrashTracker.reportAndInit(context, initResponse.crashSignalConfig)
        AnrTracker.initAndReport(context, initResponse.crashSignalConfig)
    }

}
