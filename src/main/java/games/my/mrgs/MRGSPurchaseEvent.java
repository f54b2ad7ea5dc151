package games.my.mrgs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import requests.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import mrgs.events.CustomPurchaseEvent;
import mrgs.events.GooglePurchaseEvent;
import mrgs.events.GooglePurchaseEvent2;
import mrgs.events.PurchaseData;
import mrgs.events.SamsungPurchaseEvent;
import mrgs.events.SkuDetail;
import mrgs.events.StorePurchaseEvent;

/**
 * Base of all purchase events. The static factories pick the concrete event type per billing
 * source.
 */
public abstract class MRGSPurchaseEvent {
    public final String id;

    public MRGSPurchaseEvent(String id) {
        this.id = id;
    }

    /**
     * Creates an event for a purchase made with google billing.
     *
     * @param purchaseJsonData Google Play Market Purchase information
     * @param signature Google Play Market Purchase signature
     * */
    @NonNull
    public static MRGSPurchaseEvent google(@NonNull final String purchaseJsonData, @NonNull final String signature) {
        // No SKU details are supplied, so an empty list is passed rather than null.
        final List<SkuDetail> skuDetailsList = new ArrayList<>();
        return new GooglePurchaseEvent2(skuDetailsList, purchaseJsonData, signature);
    }

    /**
     * Not supported: always throws a {@link NullPointerException}.
     *
     * @param skuJsonDetail Google Play Market Information
     * @param purchaseJsonData Google Play Market Purchase information
     * @param signature Google Play Market Purchase signature
     * */
    @Deprecated
    @NonNull
    public static MRGSPurchaseEvent google(@NonNull final SkuDetail skuJsonDetail, @NonNull final String purchaseJsonData, @NonNull final String signature) {
        throw null;
    }

    /**
     * Creates an event for a purchase made with google billing.
     *
     * @param skusDetailJsonList List of Google Play Market Information
     * @param purchaseJsonData Google Play Market Purchase information
     * @param signature Google Play Market Purchase signature
     * */
    @NonNull
    public static MRGSPurchaseEvent google(@NonNull final String purchaseJsonData, @NonNull final String signature,
                                           @Nullable final List<SkuDetail> skusDetailJsonList) {
        return new GooglePurchaseEvent2(skusDetailJsonList, purchaseJsonData, signature);
    }

    @Deprecated
    @NonNull
    public static MRGSPurchaseEvent google(@NonNull final String skuJsonDetail, @NonNull final String purchaseJsonData, @NonNull final String signature) {
        return new GooglePurchaseEvent(skuJsonDetail, purchaseJsonData, signature);
    }


    /**
     * Creates an event for a purchase made with samsung billing.
     *
     * @param itemJson Samsung Card Information
     * @param purchaseVoJson Samsung Purchase Information
     * */
    @NonNull
    public static MRGSPurchaseEvent samsung(@NonNull final String itemJson, @NonNull final String purchaseVoJson) {
        return new SamsungPurchaseEvent(itemJson, purchaseVoJson);
    }

    /**
     * Add purchase by custom data.
     *
     * @param data Purchase information.<br>
     *             {@link PurchaseData} - store all information for purchase tracking.
     */
    @NonNull
    public static MRGSPurchaseEvent custom(@NonNull final PurchaseData data) {
        final String customData = null;
        return custom(data, customData);
    }

    /**
     * Add purchase by custom data.
     *
     * @param callbackData Custom purchase data for proper tracking on server side.
     *                   A common use-case is when you are using any in-house billing system.
     * @param data Purchase information.<br>
     *             {@link PurchaseData} - store all information for purchase tracking.
     */
    @NonNull
    public static MRGSPurchaseEvent custom(@NonNull final PurchaseData data,
                                           @Nullable final String callbackData) {
        return new CustomPurchaseEvent(callbackData);
    }

    /**
     * Creates an event for a purchase made with huawei billing.
     *
     * @param purchaseData Huawei Purchase information
     * @param signature Huawei Purchase signature
     * */
    @NonNull
    public static MRGSPurchaseEvent huawei(@NonNull final String purchaseData, @NonNull final String signature) {
        @Nullable final String userId = null;
        return huawei(purchaseData, signature, userId);
    }

    /**
     * Creates an event for a purchase made with huawei billing.
     *
     * @param purchaseData Huawei Purchase information
     * @param signature Huawei Purchase signature
     * @param userId Additional user id data
     * */
    @NonNull
    public static MRGSPurchaseEvent huawei(@NonNull final String purchaseData, @NonNull final String signature,
                                           @Nullable final String userId) {
        // Same event type as amazon(). The two differ only in the last constructor argument.
        return new StorePurchaseEvent(purchaseData, signature, userId, 1);
    }

    /**
     * Creates an event for a purchase made with amazon billing.
     *
     * @param purchaseData Amazon Purchase information
     * @param signature Amazon Purchase signature
     * @param userId Additional user id data
     * */
    @NonNull
    public static MRGSPurchaseEvent amazon(@NonNull final String purchaseData, @NonNull final String signature,
                                           @NonNull final String userId) {
        return new StorePurchaseEvent(purchaseData, signature, userId, 0);
    }

    /**
     * Creates the MRGSUsers singleton if it does not exist yet. Returns "" when there is no
     * current user id. The cast assumes the Either holds a String.
     */
    public static String getCurrentUserId() {
        return (String) MRGSUsers.getInstance().getCurrentUserIdOptional()
                .getOrElse("");
    }

    /**
     * Each subclass maps its own store data to a PurchaseInfo. MRGSMetrics.addPurchase uses it for
     * events it does not route specially.
     */
    public abstract BaseRequest getPurchaseInfo();

}
