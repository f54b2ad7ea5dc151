/*
 * Validates the purchase receipts handed to the task and reports the validated ones on the
 * purchase bus. Work runs in three phases. Under the tracker mutex, new receipts are merged into
 * stored ones and claimed in inFlight. Without the lock, products are queried and up to five
 * validations run in parallel with shared device and app data. Under the lock again, the claims
 * are released and successes are committed to storage. Receipts that fail stay stored and
 * unclaimed, so a later run picks them up again.
 */
package games.my.mrgs.internal.payautotracker

import app.bus.PurchaseBus
import app.device.AdvertisingIds
import app.device.OpenUdidCallback
import games.my.mrgs.MRGSDevice
import games.my.mrgs.MRGSLog
import games.my.mrgs.MRGSUsers
import games.my.mrgs.MRGService
import games.my.mrgs.internal.AppInfo
import games.my.mrgs.internal.MRGServiceImpl
import games.my.mrgs.internal.bus.data.ValidatedPurchase
import games.my.mrgs.internal.bus.data.ValidatedPurchase.PaymentStatus
import games.my.mrgs.internal.payautotracker.google.UnsentReceipt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

internal class ReceiptsUpdateTask(
    private val tracker: InAppPurchaseTracker,
    private val receipts: List<UnsentReceipt>,
) {
    suspend fun run() {
        // The mutex guards storage and inFlight, so two tasks cannot claim the same purchase
        // token. Storage reads and writes run on the IO dispatcher.
        val receipts = withContext(Dispatchers.IO) { tracker.mutex.withLock { collectReceipts() } }
        // If nothing was claimed, there is nothing to release, so the task can return before the
        // second locked phase.
        if (receipts.isEmpty()) return
        val results = coroutineScope {
            val products = try {
                tracker.billing.queryProducts(receipts)
            } catch (ex: Exception) {
                MRGSLog.error(
                    "MRGSInAppPurchaseTracker couldn't validate receipt, cause: #queryProducts thrown exception: ",
                    ex
                )
                // With no products, results stays empty. Every claimed receipt is then released in
                // the final phase, and none are committed, so all of them are retried later.
                emptyList()
            }
            val appsFlyerUid = try {
                (MRGService.getInstance() as MRGServiceImpl).appsFlyerUid
            } catch (ex: Exception) {
                // A failed lookup or cast only leaves the AppsFlyer id unset. It does not stop
                // validation.
                null
            }
            val device = MRGSDevice.getInstance()
            // Suspends until the device supplies its open UDID through a callback wrapping this
            // continuation.
            val openUdid = suspendCancellableCoroutine<String> { cont ->
                device.getOpenUDID(OpenUdidCallback(cont))
            }

            val info = AppInfo.getInstance()
            val installerPackageName = info.installerSource
            val appVersionName = info.versionName
            val appVersionBuild = info.buildNumber
            val country = device.country
            val advertisingId = AdvertisingIds.getAdvertisingIdOrNull()
            val appSetId = AdvertisingIds.getAppSetIdOrNull()

            val persistentId = MRGSUsers.getInstance().currentUserId
            // Caps validator calls at five at once, though one coroutine is started per receipt.
            val limiter = Semaphore(5)
            products.map {
                async {
                    val receipt = it.first
                    val products = it.second
                    // A receipt with no products yields null, so it never enters results and stays
                    // stored for a retry.
                    if (products.isEmpty()) {
                        MRGSLog.d("MRGSInAppPurchaseTracker couldn't validate receipt, cause: Google didn't return products for $receipt")
                        return@async null
                    }
                    try {
                        limiter.withPermit {
                            val result = tracker.validator.validatePurchase(
                                PurchaseEvent(
                                    products,
                                    receipt
                                ) {
                                    appsflyerId = appsFlyerUid
                                    deviceId = openUdid
                                    this.country = country
                                    idfa = advertisingId
                                    idfv = appSetId
                                    appVersion = appVersionName
                                    appBuild = appVersionBuild
                                    installerSource = installerPackageName
                                    userId = persistentId
                                }
                            )
                            // A validator error is treated like a failure: null, no commit.
                            if (result.error != null) {
                                MRGSLog.d("MRGSInAppPurchaseTracker receipt wasn't validated cause: $receipt, error: ${result.error}")
                                return@async null
                            }
                            MRGSLog.d("MRGSInAppPurchaseTracker receipt was validated successfully: $receipt")
                            // requireNotNull throws when a success has no JSON. The catch below
                            // turns that into null.
                            receipt.purchaseToken to requireNotNull(result.json)
                        }
                    } catch (ex: Exception) {
                        MRGSLog.error("MRGSInAppPurchaseTracker receipt wasn't validated cause: $receipt, error: ", ex)
                        null
                    }
                }
            }.awaitAll().filterNotNull().toMap()
        }
        // The second locked phase releases every claimed token, even a failed one, and commits
        // only those in results.
        tracker.mutex.withLock {
            val tokens = results.keys
            val commitedReceiptIds = LinkedHashSet<String?>()
            val removeReceipts: MutableList<UnsentReceipt> = ArrayList()
            for (receipt in receipts) {
                // Выбрасываем токен из списка обрабатываемых
                val ptoken = receipt.purchaseToken
                // Releasing the token before the success check lets a later run claim a failed
                // receipt again.
                tracker.inFlight.remove(ptoken)
                // Но не помечаем будто обработали, если чека не оказалось
                if (!tokens.contains(ptoken)) continue
                try {
                    // Если orderId не определен, событие не отправляем
                    val orderId = receipt.purchase.orderId
                    if (!orderId.isNullOrEmpty()) {
                        // Если определен идентификатор и покупка не помечена невалидной, сигналим наверх
                        val validatedPurchase = ValidatedPurchase(
                            tracker.billing.source,
                            orderId,
                            ptoken,
                            requireNotNull(results[ptoken]).toString()
                        )
                        // An INVALID status is still committed below, so such a receipt is not
                        // retried. It is just not announced.
                        if (validatedPurchase.paymentStatus != PaymentStatus.INVALID) {
                            PurchaseBus.sender.send(validatedPurchase)
                        }
                    }

                    // Пометить, что закончили обработку
                    commitedReceiptIds.add(receipt.fileName)
                    // Only receipts that reach this line leave the unsent list. If the constructor
                    // or send throws, the receipt stays stored and uncommitted.
                    removeReceipts.add(receipt)
                } catch (throwable: Throwable) {
                    MRGSLog.error(
                        "MRGSInAppPurchaseTracker couldn't consume receipt cause: $receipt, error: ",
                        throwable
                    )
                }
            }
            // Committed file names go into the validated set, which collectReceipts checks first
            // on later runs.
            tracker.storage.addValidatedReceiptIds(commitedReceiptIds)
            tracker.storage.removeUnsentReceipts(removeReceipts)
        }
    }

    /**
     * Merges the task's receipts into the stored queue and claims those not already in flight. It
     * must be called while holding the tracker mutex.
     */
    private suspend fun collectReceipts(): MutableList<UnsentReceipt> {
        val validatedIds = tracker.storage.readValidatedReceiptIds()
        val storedReceipts = tracker.storage.readUnsentReceipts()

        val storedTokens = HashSet<String>()
        for (receipt in storedReceipts) {
            storedTokens.add(receipt.purchaseToken)
        }

        val freshReceipts = ArrayList<UnsentReceipt>()
        for (receipt in receipts) {
            // Подписки без orderId пропускаем
            if (receipt.productType == ProductType.SUBS && receipt.purchase.orderId.isNullOrEmpty()) {
                continue
            }
            try {
                val fileName = receipt.fileName
                val purchaseToken = receipt.purchaseToken
                // Пропустить чеки, которые уже обработаны
                if (validatedIds.contains(fileName)) continue
                // Пропустить чеки токены которых всре еще лежат в очереди
                if (storedTokens.contains(purchaseToken)) continue
                // If reading a receipt's fields throws, only that receipt is skipped.
                freshReceipts.add(receipt)
            } catch (ex: Exception) {
                MRGSLog.error(
                    "MRGSInAppPurchaseTracker#prepareReceipts failed, cause: ",
                    ex
                )
            }
        }

        // Записать новые чеки в файл
        if (freshReceipts.isNotEmpty()) tracker.storage.writeUnsentReceipts(freshReceipts)

        // Вместе с предыдущими
        val allReceipts = ArrayList(freshReceipts)
        // Fresh receipts come first, then stored ones. Stored receipts include ones left behind by
        // earlier failed runs.
        allReceipts.addAll(storedReceipts)
        val selectedReceipts = ArrayList<UnsentReceipt>()

        for (receipt in allReceipts) {
            // Взять в обработку только те, которые ещё не в обработке
            if (tracker.inFlight.contains(receipt.purchaseToken)) continue

            // Добавить в список и пометить, что взяли в обработку
            tracker.inFlight.add(receipt.purchaseToken)
            selectedReceipts.add(receipt)
        }
        // Only the receipts claimed here are released by run, so tokens claimed by another task
        // are left alone.
        return selectedReceipts
    }
}
