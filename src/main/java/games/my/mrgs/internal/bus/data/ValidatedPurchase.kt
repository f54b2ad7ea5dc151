package games.my.mrgs.internal.bus.data

import org.json.JSONObject

/** The store a tracked purchase came from. */
enum class PaymentSource { GOOGLE }

/**
 * A purchase the SDK's server validated: its store, order id, token and the server's answer. The
 * tree shows no answer field for the status: an answer whose "paymentStatus" is "invalid" makes it
 * INVALID, any other VALID.
 */
class ValidatedPurchase(
    val source: PaymentSource,
    val orderId: String,
    val purchaseToken: String,
    val json: String,
) {
    enum class PaymentStatus { VALID, INVALID }

    val paymentStatus: PaymentStatus =
        if (JSONObject(json).optString("paymentStatus").equals("invalid", true)) PaymentStatus.INVALID else PaymentStatus.VALID
}
