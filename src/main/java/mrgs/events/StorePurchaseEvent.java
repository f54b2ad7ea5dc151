/*
 * Converts an Amazon or Huawei store purchase into a receipt-check request. The three strings mean
 * different things for each store. For Amazon they are product JSON, receipt JSON and user-data
 * JSON, and all three are required. For Huawei they are purchase-data JSON, a signature and an
 * optional carrier id. getPurchaseInfo chooses its parsing by storeType, validates the inputs and
 * then fills the request's body, product and flags maps.
 */
package mrgs.events;

import fingerprint.collect.PipelineFunctions;

import requests.BaseRequest;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGSPurchaseEvent;
import games.my.mrgs.internal.BankCheckReceiptRequest;
import games.my.mrgs.utils.MRGSJson;

import util.StringUtils;

import result.Either;

import java.util.AbstractMap;

public final class StorePurchaseEvent extends MRGSPurchaseEvent {
    public final String purchaseData;
    public final String signature;
    public final String userData;

    /**
     * Selects the store: the constructor names the billing "huawei" only for 1, and
     * getPurchaseInfo uses Amazon parsing only for 0.
     */
    public final int storeType;
    public StorePurchaseEvent(String purchaseData, String signature, String userData, int storeType) {
        // Any storeType other than 1 gives the billing id "amazon".
        super(storeType == 1 ? "huawei" : "amazon");
        this.storeType = storeType;
        this.purchaseData = purchaseData;
        this.signature = signature;
        this.userData = userData;
    }

    @Override
    public final BaseRequest getPurchaseInfo() {
        switch (this.storeType) {
            case 0: { // amazon
                String productJsonStr = this.purchaseData;
                if (StringUtils.isNullOrEmpty(productJsonStr)) {
                    PipelineFunctions.throwIllegalArgument("productJson - cannot be null or empty");
                    return null;
                } else {
                    String receiptJsonStr = this.signature;
                    if (StringUtils.isNullOrEmpty(receiptJsonStr)) {
                        PipelineFunctions.throwIllegalArgument("receiptJson - cannot be null or empty");
                        return null;
                    } else {
                        String userDataJson = this.userData;
                        if (StringUtils.isNullOrEmpty(userDataJson)) {
                            PipelineFunctions.throwIllegalArgument("userDataJson - cannot be null or empty");
                            return null;
                        } else {
                            BankCheckReceiptRequest request = new BankCheckReceiptRequest();
                            AbstractMap params = (MRGSMap) request.body;
                            // For Amazon, keys missing from the parsed JSON default to empty
                            // strings, and the price goes in as the store's string rather than a
                            // number.
                            params.put("billing", this.id);
                            MRGSMap map = MRGSJson.mapWithString(productJsonStr);
                            request.setTransactionIdentifier((String)map.get("sku", ""));
                            params.put("productType", (String)map.get("productType", ""));
                            AbstractMap product = request.product;
                            product.put("localizedTitle", (String)map.get("title", ""));
                            product.put("localizedDescription", (String)map.get("description", ""));
                            product.put("price", (String)map.get("price", ""));
                            MRGSMap receiptDataMap = MRGSJson.mapWithString(receiptJsonStr);
                            // The Amazon receiptId becomes the transactionId.
                            params.put("transactionId", (String)receiptDataMap.get("receiptId", ""));
                            MRGSMap userDataMap = MRGSJson.mapWithString(userDataJson);
                            params.put("userId", MRGSPurchaseEvent.getCurrentUserId());
                            // userId is the app's current user, while transactionUser is the store
                            // account id taken from the userData JSON.
                            params.put("transactionUser", (String)userDataMap.get("userId", ""));
                            return request;
                        }
                    }
                }
            }
            // Huawei path; userData is optional here and is used only as a carrier id.
            default: { // huawei
                String inAppPurchaseDataStr = this.purchaseData;
                if (StringUtils.isNullOrEmpty(inAppPurchaseDataStr)) {
                    PipelineFunctions.throwIllegalArgument("inAppPurchaseDataJson - cannot be null or empty");
                    return null;
                } else {
                    String inAppSignatureStr = this.signature;
                    if (StringUtils.isNullOrEmpty(inAppSignatureStr)) {
                        PipelineFunctions.throwIllegalArgument("inAppSignature - cannot be null or empty");
                        return null;
                    } else {
                        MRGSMap inAppPurchaseDataMap = MRGSJson.mapWithString(inAppPurchaseDataStr);
                        String productId = (String)inAppPurchaseDataMap.get("productId", "");
                        String title = (String)inAppPurchaseDataMap.get("productName", "");
                        // A missing kind defaults to -1. Kinds map as 0 → cons, 1 → noncons, 2 →
                        // subs, and anything else → unknown.
                        int kind = (Integer)inAppPurchaseDataMap.get("kind", -1);
                        String myRuProductType;
                        if (kind == 0) {
                            myRuProductType = "cons";
                        } else if (kind == 1) {
                            myRuProductType = "noncons";
                        } else if (kind == 2) {
                            myRuProductType = "subs";
                        } else {
                            myRuProductType = "unknown";
                        }

                        String orderId = (String)inAppPurchaseDataMap.get("orderId", "");
                        String currency = "";

                        Object priceObj = inAppPurchaseDataMap.get("price");
                        Either priceOpt;
                        if (priceObj != null) {
                            // Huawei price is in hundredths, so 199 × 0.01 gives 1.99.
                            priceOpt = Either.of(Double.parseDouble(priceObj.toString()) * 0.01);
                        } else {
                            priceOpt = Either.EMPTY;
                        }

                        currency = (String)inAppPurchaseDataMap.get("currency", "");
                        MRGSMap transactionReceiptMap = new MRGSMap();
                        transactionReceiptMap.addObject("signature", inAppSignatureStr);
                        transactionReceiptMap.addObject("data", inAppPurchaseDataStr);
                        String transactionReceipt = MRGSJson.stringWithMap(transactionReceiptMap);

                        BankCheckReceiptRequest request = new BankCheckReceiptRequest();
                        AbstractMap params = (MRGSMap) request.body;
                        request.setTransactionIdentifier(productId);
                        AbstractMap product = request.product;
                        product.put("localizedTitle", title);
                        params.put("productType", myRuProductType);
                        params.put("userId", MRGSPurchaseEvent.getCurrentUserId());
                        params.put("transactionId", orderId);
                        params.put("transactionReceipt", transactionReceipt);
                        params.put("billing", this.id);
                        Object priceObject = inAppPurchaseDataMap.get("price");
                        Either either;
                        if (priceObject != null) {
                            // The same price in micros: 199 × 10000 = 1990000. Long.parseLong
                            // accepts only integer text, so a fractional price throws
                            // NumberFormatException here even though the Double parse above
                            // accepted it.
                            either =  Either.of(Long.parseLong(priceObject.toString()) * 10000L);
                        } else {
                            either =  Either.EMPTY;
                        }
                        // With no price, the micros value is 0.
                        long valueMicros = (Long) either.getOrElse(0L);

                        // Uses the same key names that GooglePurchaseEvent reads from Google
                        // product details: productId, price_amount_micros, price_currency_code and
                        // type.
                        MRGSMap huaweiItem = new MRGSMap();
                        huaweiItem.put("productId", productId);
                        huaweiItem.put("transaction_id", orderId);
                        huaweiItem.put("price_amount_micros", valueMicros);
                        huaweiItem.put("price_currency_code", currency);
                        huaweiItem.put("type", myRuProductType);

                        ((MRGSMap) request.flags).put("HUAWEI_ITEM", huaweiItem);
                        String carrierId = this.userData;
                        // carrierId is added only when userData has text; otherwise the body has
                        // no carrierId key.
                        if (StringUtils.hasText(carrierId))
                            params.put("carrierId", carrierId);

                        // The numeric price and currency are set only when a price was parsed and
                        // the currency is non-empty. Unlike the Google path there is no string
                        // fallback, so the product may have no price at all.
                        if (priceOpt.isPresent() && currency.length() > 0) {
                            double dPrice = ((Double) priceOpt.get()).doubleValue();
                            product.put("price", dPrice);
                            product.put("localeIdentifier", currency);
                        }

                        return request;
                    }
                }
            }
        }
    }
}
