/*
 * Pairs a billing Purchase with its product type and converts it to and from the JSON kept in
 * unsent receipt files, whose name comes from the purchase token.
 */
package games.my.mrgs.internal.payautotracker.google

import com.android.billingclient.api.Purchase
import games.my.mrgs.internal.payautotracker.ProductType
import org.json.JSONObject
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

internal class UnsentReceipt(
    val purchase: Purchase,
    val productType: ProductType
) {

    /**
     * Rebuilds the purchase from its original JSON and signature. A missing key throws
     * JSONException, and an unmatched product_type throws IllegalStateException;
     * readUnsentReceipts catches both.
     */
    constructor(json: JSONObject): this(
        purchase = Purchase(
            json.getString("original_json"),
            json.getString("signature")
        ),
        productType = json.getString("product_type").let { type ->
            ProductType.entries.firstOrNull { it.value == type
            } ?: error("Unknown type: $type")
        }
    )

    val purchaseToken: String
        get() = purchase.purchaseToken

    // Hex-encoded SHA-256 of the purchase token.
    val fileName: String =
        MessageDigest.getInstance("SHA-256")
            .digest(purchase.purchaseToken.toByteArray(StandardCharsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    /**
     * Writes exactly the keys that the JSON constructor reads.
     */
    fun toJson(): JSONObject = JSONObject().apply {
        put("original_json", purchase.originalJson)
        put("signature", purchase.signature)
        put("product_type", productType.value)
    }

}
