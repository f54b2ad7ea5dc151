/*
 * Turns a Google Play purchase into a receipt-check request. The purchase arrives as a
 * product-details JSON, a purchase-data JSON and a signature, and the billing id is "google".
 * getPurchaseInfo checks that all three strings are non-empty and parses both JSON strings. It
 * then works out a transaction id and a price and fills the request's body, product and flags
 * maps.
 */
package mrgs.events;

import fingerprint.collect.PipelineFunctions;

import requests.BaseRequest;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGSPurchaseEvent;
import games.my.mrgs.internal.BankCheckReceiptRequest;
import games.my.mrgs.utils.MRGSJson;

import util.StringUtils;

import crypto.CipherUtils;

import result.Either;

import java.util.AbstractMap;

public final class GooglePurchaseEvent extends MRGSPurchaseEvent {
    public final String skuDetails;
    public final String purchaseData;
    public final String dataSignature;

    public GooglePurchaseEvent(String skuDetails, String purchaseData, String dataSignature) {
        super("google");
        this.skuDetails = skuDetails;
        this.purchaseData = purchaseData;
        this.dataSignature = dataSignature;
    }

    @Override
    public final BaseRequest getPurchaseInfo() {
        String skuDetailsString = this.skuDetails;
        // The three inputs are checked in order, and the first empty one names itself in the
        // exception. The following return null is reached only if throwIllegalArgument returns.
        if (StringUtils.isNullOrEmpty(skuDetailsString)) {
            PipelineFunctions.throwIllegalArgument("skuDetails - cannot be null or empty");
            return null;
        } else {
            String purchaseData = this.purchaseData;
            if (StringUtils.isNullOrEmpty(purchaseData)) {
                PipelineFunctions.throwIllegalArgument("purchaseData - cannot be null or empty");
                return null;
            } else {
                String dataSignature = this.dataSignature;
                if (StringUtils.isNullOrEmpty(dataSignature)) {
                    PipelineFunctions.throwIllegalArgument("dataSignature - cannot be null or empty");
                    return null;
                } else {
                    MRGSMap purchaseDataMap = MRGSJson.mapWithString(purchaseData);
                    MRGSMap skuDetailsMap = MRGSJson.mapWithString(skuDetailsString);
                    String productId = (String)skuDetailsMap.get("productId", "");
                    String title = (String)skuDetailsMap.get("title", "");
                    String description = (String)skuDetailsMap.get("description", "");
                    String productType = (String)skuDetailsMap.get("type", "");
                    String transactionId;
                    // The two android.test product ids get a freshly generated id from idPrefix
                    // plus idSuffix; real purchases use the order id.
                    if (!"android.test.purchased".equals(productId) && !"android.test.reward".equals(productId)) {
                        if (!purchaseDataMap.containsKey("orderId")) {
                            // When purchase data has no orderId, the id is a hash of productId,
                            // purchaseTime and purchaseToken concatenated into one string.
                            transactionId = CipherUtils.hash("" + purchaseDataMap.get("productId") + purchaseDataMap.get("purchaseTime") + purchaseDataMap.get("purchaseToken"));
                        } else {
                            transactionId = purchaseDataMap.valueForKey("orderId").toString();
                        }
                    } else {
                        transactionId = CipherUtils.idPrefix() + CipherUtils.idSuffix();
                    }

                    Object priceMicro = skuDetailsMap.get("price_amount_micros");
                    Either priceOpt;
                    if (priceMicro != null) {
                        // Google reports prices in micros, so for example 1990000 × 1.0E-6 gives
                        // 1.99.
                        priceOpt = Either.of(Double.parseDouble(priceMicro.toString()) * 1.0E-6);
                    } else {
                        priceOpt = Either.EMPTY;
                    }

                    Object currencyMicro = skuDetailsMap.get("price_currency_code");
                    Either localeIdentifier;
                    if (currencyMicro != null) {
                        localeIdentifier = Either.of((String)currencyMicro);
                    } else {
                        localeIdentifier = Either.EMPTY;
                    }

                    String priceString = (String)skuDetailsMap.get("price", "");
                    MRGSMap transactionReceiptMap = new MRGSMap();
                    transactionReceiptMap.addObject("signature", dataSignature);
                    transactionReceiptMap.addObject("data", purchaseData);
                    String transactionReceipt = MRGSJson.stringWithMap(transactionReceiptMap);
                    // A purchase without a quantity field counts as 1.
                    Integer quantity = (Integer)purchaseDataMap.get("quantity", 1);
                    BankCheckReceiptRequest request = new BankCheckReceiptRequest();
                    AbstractMap params = (MRGSMap) request.body;
                    // The transaction identifier holds the product id, while the transactionId
                    // body field below holds the order-based id.
                    request.setTransactionIdentifier(productId);
                    AbstractMap product = request.product;
                    product.put("localizedDescription", description);
                    product.put("localizedTitle", title);
                    params.put("productType", productType);
                    params.put("userId", MRGSPurchaseEvent.getCurrentUserId());
                    params.put("transactionId", transactionId);
                    params.put("transactionReceipt", transactionReceipt);
                    params.put("billing", this.id);
                    params.put("quantity", quantity);
                    AbstractMap extras = (MRGSMap) request.flags;
                    // The raw, unparsed input strings travel in the flags map alongside the parsed
                    // fields.
                    extras.put("GOOGLE_ITEM", this.skuDetails);
                    extras.put("GOOGLE_DATA", this.purchaseData);
                    extras.put("GOOGLE_SIGNATURE", this.dataSignature);
                    // A numeric price is sent only when both the micros amount and the currency
                    // code were present. Otherwise the formatted price string from the product
                    // details goes into price, with no localeIdentifier.
                    if (priceOpt.isPresent() && localeIdentifier.isPresent()) {
                        double dPrice = (Double) priceOpt.get();
                        String strLocale = (String) localeIdentifier.get();
                        product.put("price", dPrice);
                        product.put("localeIdentifier", strLocale);
                    } else {
                        product.put("price", priceString);
                    }

                    return request;
                }
            }
        }
    }
}
