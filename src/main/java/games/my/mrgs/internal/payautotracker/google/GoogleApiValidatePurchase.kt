/*
 * Turns a purchase event into a JSON validation request, POSTs it to the app's Android payments
 * endpoint, and wraps the outcome in a PurchaseResult. The request holds product ids, per-product
 * details, token, subscription flag, timestamps, the raw receipt and optional device, app and user
 * data. A successful reply yields the body's "response" object. An HTTP failure keeps the status
 * code and message. Any thrown error is logged and becomes error code -1.
 */
package games.my.mrgs.internal.payautotracker.google

import androidx.compose.foundation.lazy.layout.d0_2
import games.my.mrgs.MRGSError
import games.my.mrgs.MRGSLog
import games.my.mrgs.internal.api.MediaType
import games.my.mrgs.internal.api.Method
import games.my.mrgs.internal.api.RequestBuilder
import games.my.mrgs.internal.payautotracker.ProductType
import games.my.mrgs.internal.payautotracker.PurchaseEvent
import games.my.mrgs.internal.payautotracker.PurchaseResult
import games.my.mrgs.internal.utils.requireNotEmpty
import network.execute
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every entry in purchaseEvent.products must be a GoogleProduct; any other type throws
 * ClassCastException, which the catch below turns into error -1.
 */
internal suspend fun PurchaseValidator.validatePurchase(purchaseEvent: PurchaseEvent): PurchaseResult {
    return try {
        val receipt = purchaseEvent.receipt
        val purchase = receipt.purchase

        val requestJson = JSONObject().apply {
            put("productIds", JSONArray(purchase.products))
            put(
                "productDetails",
                JSONArray().apply {
                    for (product in purchaseEvent.products) {
                        put((product as GoogleProduct).toJson())
                    }
                }
            )
            put("purchaseToken", receipt.purchaseToken)
            put("isSubscription", receipt.productType == ProductType.SUBS)
            // purchaseTime is in milliseconds and integer division yields whole seconds, e.g.
            // 1700000000123 becomes 1700000000.
            put("createTime", purchase.purchaseTime / 1000)
            // The original receipt JSON is parsed back into an object so it nests in the request
            // rather than being sent as an escaped string; malformed JSON throws and ends in error
            // -1.
            put("transactionReceipt", JSONObject(purchase.originalJson))

            // Optional fields here and below are added only when non-null and non-empty, so blank
            // values leave the key out entirely.
            purchase.signature.takeIf { it.isNotEmpty() }?.let {
                put("purchaseSignature", it)
            }

            purchaseEvent.appsflyerId?.takeIf { it.isNotEmpty() }?.let {
                put("appsflyerId", it)
            }
            put("device",
                JSONObject().apply {
                    // The platform entry is always written, so the device object is never empty.
                    put("platform", "Android")
                    purchaseEvent.deviceId?.takeIf { it.isNotEmpty() }?.let {
                        put("deviceId", it)
                    }
                    purchaseEvent.country?.takeIf { it.isNotEmpty() }?.let {
                        put("country", it)
                    }
                    purchaseEvent.idfa?.takeIf { it.isNotEmpty() }?.let {
                        put("idfa", it)
                    }
                    purchaseEvent.idfv?.takeIf { it.isNotEmpty() }?.let {
                        put("idfv", it)
                    }
                }.takeIf {
                    it.length() > 0
                }
            )
            put(
                "app",
                JSONObject().apply {
                    purchaseEvent.appVersion?.takeIf { it.isNotEmpty() }?.let {
                        put("version", it)
                    }
                    purchaseEvent.appBuild?.takeIf { it.isNotEmpty() }?.let {
                        put("build", it)
                    }
                    purchaseEvent.installerSource?.takeIf { it.isNotEmpty() }?.let {
                        put("installerSource", it)
                    }
                }
            )

            purchaseEvent.userId?.takeIf { it.isNotEmpty() }?.let {
                put("user", JSONObject().apply { put("userId", it) })
            }
        }

        // The path has no leading slash, so the base URL needs a trailing one; the app token
        // replaces the {app_id} placeholder.
        val requestUrl = config.getBaseUrl()
            .plus("api/{app_id}/payments/android/purchase")
            .replace("{app_id}", token)

        val request = RequestBuilder().apply {
            url(requestUrl)
            method(Method.POST, d0_2.e(MediaType.APPLICATION_JSON, requestJson.toString()))
        }.build()

        val response = execute(request)
        // A successful status still requires a non-empty body containing a "response" object;
        // otherwise the exception is caught and reported as -1.
        if (response.isSuccessful) {
            PurchaseResult(
                response = JSONObject(requireNotEmpty(response.body) { "body cannot be null or empty " })
                    .getJSONObject("response"),
                error = null
            )
        } else {
            PurchaseResult(response = null, error = MRGSError(response.code, response.message))
        }


    } catch (th: Throwable) {
        MRGSLog.error("MRGSPurchaseTracker[GoogleApi]#validatePurchase failed, cause: ", th)
        // The message may be null when the throwable carries none.
        PurchaseResult(response = null, error = MRGSError(-1, th.message))
    }
}
