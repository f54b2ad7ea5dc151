/*
 * Turns a Play Billing ProductDetails into a JSONObject: five plain fields plus the one-time and
 * subscription offer lists, each converted element by element through a transformer object.
 */
package games.my.mrgs.internal.payautotracker.google;

import com.android.billingclient.api.ProductDetails;

import games.my.mrgs.internal.payautotracker.JsonConvertible;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleProduct implements JsonConvertible {
    public final ProductDetails details;

    public GoogleProduct(ProductDetails details) {
        this.details = details;
    }

    /**
     * Keeps list order and puts whatever the transformer returns, one element per item; an empty
     * list gives an empty array.
     */
    public static JSONArray toJsonArray(List items, Function1 transform) {
        JSONArray array = new JSONArray();
        for (Object item : items) {
            array.put(transform.invoke(item));
        }
        return array;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        ProductDetails details = this.details;
        object.put("productId", details.getProductId());
        object.put("productType", details.getProductType());
        object.put("title", details.getTitle());
        object.put("name", details.getName());
        object.put("description", details.getDescription());
        List<ProductDetails.OneTimePurchaseOfferDetails> oneTimePurchaseOfferDetailsList =
                details.getOneTimePurchaseOfferDetailsList();
        // putOpt skips the key when the value is null, so a product without one-time offers has no
        // oneTimePurchaseOfferDetails key at all rather than a JSON null; the same holds for
        // subscription offers below.
        object.putOpt("oneTimePurchaseOfferDetails",
                oneTimePurchaseOfferDetailsList != null
                        ? toJsonArray(oneTimePurchaseOfferDetailsList, new OneTimePurchaseOfferJson(this)) : null);
        List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = details.getSubscriptionOfferDetails();
        object.putOpt("subscriptionOfferDetails",
                subscriptionOfferDetails != null
                        ? toJsonArray(subscriptionOfferDetails, new SubscriptionOfferJson(this)) : null);
        return object;
    }
}
