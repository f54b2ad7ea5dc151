package games.my.mrgs.internal.payautotracker

import android.content.Context
import fingerprint.collect.HostConfig
import games.my.mrgs.MRGSLog
import games.my.mrgs.MRGSPlatform
import games.my.mrgs.internal.ReflectionHelper
import games.my.mrgs.internal.payautotracker.google.GoogleBillingAdapter
import games.my.mrgs.internal.payautotracker.google.GoogleStorage
import games.my.mrgs.internal.payautotracker.google.PurchaseValidator
import games.my.mrgs.internal.payautotracker.google.UnsentReceipt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.io.File

/**
 * The automatic purchase tracker: Google Play's purchases (billing) are stored (storage), checked
 * by the SDK's server (validator) and the validated ones go to PurchaseBus. Written from its
 * callers (MRGServiceImpl, ReceiptsUpdateListener, ReceiptsUpdateTask, InAppPurchaseTrackerStorageStart).
 */
internal class InAppPurchaseTracker(
    @JvmField val scope: CoroutineScope,
    @JvmField val billing: GoogleBillingAdapter,
    @JvmField val storage: GoogleStorage,
    @JvmField val validator: PurchaseValidator,
) {
    @JvmField val billingAdapter: GoogleBillingAdapter = billing
    @JvmField val mutex = Mutex()
    @JvmField val inFlight = HashSet<String>()

    suspend fun processReceiptsUpdate(receipts: List<UnsentReceipt>) {
        ReceiptsUpdateTask(this, receipts).run()
    }

    companion object {
        /** Google Play's billing only: null on other platforms or when the tracker can't be made. */
        @JvmStatic
        fun create(context: Context, appId: String, hostConfig: HostConfig, platform: MRGSPlatform): InAppPurchaseTracker? {
            if (platform != MRGSPlatform.ANDROID) return null
            return try {
                val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
                // The receipts are kept under the SDK key.
                val storage = GoogleStorage(File(context.filesDir, "mrgs_purchase_tracker"), ReflectionHelper.decodeChars(ReflectionHelper.encodedKey).toByteArray())
                val tracker = InAppPurchaseTracker(scope, GoogleBillingAdapter(context, scope), storage, PurchaseValidator(appId, hostConfig))
                tracker.billing.purchaseHandler = ReceiptsUpdateListener(tracker)
                scope.launch { InAppPurchaseTrackerStorageStart(tracker).run() }
                tracker
            } catch (e: Throwable) {
                MRGSLog.error("MRGSInAppPurchaseTracker couldn't be created, cause: ", e)
                null
            }
        }
    }
}
