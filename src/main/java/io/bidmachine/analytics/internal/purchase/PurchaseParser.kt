/*
 * Turns a purchase history into one flat list of Purchase values, sorted newest first. Raw strings
 * from each history section are parsed as JSON and built into purchases by one of two builders. A
 * record with quantity n becomes n equal copies. Records from the first entries get the restored
 * flag set to true and those from the second entries get it set to false. Strings that are not
 * valid JSON, and records that lack required fields, are dropped without notice.
 */
package io.bidmachine.analytics.internal.purchase

import io.bidmachine.analytics.internal.history.PurchaseHistory
import java.util.Date
import org.json.JSONObject

object PurchaseParser {

    val productIdKey: String by lazy { "productId" }
    val purchaseTimeKey: String by lazy { "purchaseTime" }
    val quantityKey: String by lazy { "quantity" }
    val autoRenewKey: String by lazy { "autoRenewing" }

    private fun buildAutoRenewable(json: JSONObject, restored: Boolean): List<Purchase> {
        // getString and getLong throw when the key is missing, and collectPurchases catches that
        // so the record is skipped.
        val productId = json.getString(productIdKey)
        val purchaseTime = Date(json.getLong(purchaseTimeKey))
        // A missing quantity counts as 1. Zero or a negative value gives an empty range, so the
        // record yields no purchases. A quantity of 3 yields three equal copies.
        val quantity = json.optInt(quantityKey, 1)
        // A missing autoRenewing field makes the purchase non-auto-renewable.
        val isAutoRenewable = json.optBoolean(autoRenewKey, false)
        val purchase =
            Purchase(
                productId,
                if (isAutoRenewable) Purchase.PurchaseType.SUBS_AUTO_RENEWABLE else Purchase.PurchaseType.SUBS_NON_AUTO_RENEWABLE,
                purchaseTime,
                restored,
            )
        return (0 until quantity).map { purchase.copy() }
    }

    private fun buildInAppConsumables(json: JSONObject, restored: Boolean): List<Purchase> {
        val productId = json.getString(productIdKey)
        val purchaseTime = Date(json.getLong(purchaseTimeKey))
        // autoRenewing is not read here, so every record becomes INAPP_CONSUMABLE.
        val quantity = json.optInt(quantityKey, 1)
        val purchase =
            Purchase(
                productId,
                Purchase.PurchaseType.INAPP_CONSUMABLE,
                purchaseTime,
                restored,
            )
        return (0 until quantity).map { purchase.copy() }
    }

    // Entries that fail to parse or build are skipped.
    private fun collectPurchases(
        records: PurchaseHistory.Records,
        buildFunction: (JSONObject, Boolean) -> List<Purchase>,
    ): List<Purchase> {
        val startList =
            records.firstEntries().mapNotNull {
                runCatching { JSONObject(it) }.getOrNull()
            }.mapNotNull {
                runCatching { buildFunction(it, true) }.getOrNull()
            }.flatten()
        val endList =
            records.secondEntries().mapNotNull {
                runCatching { JSONObject(it) }.getOrNull()
            }.mapNotNull {
                runCatching { buildFunction(it, false) }.getOrNull()
            }.flatten()
        // First entries come before second entries here, but the final order is set by the date
        // sort in getSortedPurchases.
        return startList + endList
    }

    private fun collectAutoRenewable(records: PurchaseHistory.Records): List<Purchase> = collectPurchases(records, ::buildAutoRenewable)

    private fun collectNonAutoRenewable(records: PurchaseHistory.Records): List<Purchase> = collectPurchases(records, ::buildInAppConsumables)

    // Newest first.
    fun getSortedPurchases(history: PurchaseHistory): List<Purchase> =
        (collectAutoRenewable(history.autoRenewable()) + collectNonAutoRenewable(history.nonAutoRenewable()))
            .sortedWith { first, second -> compareValues(second.date, first.date) }
}
