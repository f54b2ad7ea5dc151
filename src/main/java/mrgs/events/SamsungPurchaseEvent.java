/*
 * Turns a Samsung purchase, given as item JSON and purchase JSON strings, into a receipt-check
 * request. getPurchaseInfo requires both strings to be non-empty and parses each into a map. It
 * then copies fields into the request body, its product map and a SAMSUNG_ITEM entry in its flags.
 * Missing string fields default to empty strings.
 */
package mrgs.events;

import requests.BaseRequest;

import fingerprint.collect.PipelineFunctions;

import result.Either;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGSPurchaseEvent;
import games.my.mrgs.internal.BankCheckReceiptRequest;
import games.my.mrgs.utils.MRGSJson;

import util.StringUtils;

public final class SamsungPurchaseEvent extends MRGSPurchaseEvent {
    public final String mItemJson;
    public final String mPurchaseVoJson;

    public SamsungPurchaseEvent(String itemJson, String purchaseVoJson) {
        super("samsung");
        this.mItemJson = itemJson;
        this.mPurchaseVoJson = purchaseVoJson;
    }

    @Override
    public final BaseRequest getPurchaseInfo() {
        String itemJson = this.mItemJson;
        if (!StringUtils.isEmpty(itemJson)) {
            String purchaseVoJson = this.mPurchaseVoJson;
            if (!StringUtils.isEmpty(purchaseVoJson)) {
                BankCheckReceiptRequest request = new BankCheckReceiptRequest();
                ((MRGSMap) request.body).put("billing", this.id);
                ((MRGSMap) request.body).put("userId", MRGSPurchaseEvent.getCurrentUserId());
                // From the item map, the item id becomes the transaction identifier and productId,
                // the type becomes productType, and the name and description fill the localized
                // title and description.
                final MRGSMap itemMap = MRGSJson.mapWithString(itemJson);
                String itemId = (String) itemMap.get("mItemId", "");
                request.setTransactionIdentifier(itemId);
                String itemType = (String) itemMap.get("mType", "");
                ((MRGSMap) request.body).put("productType", itemType);
                String itemName = (String) itemMap.get("mItemName", "");
                request.product.put("localizedTitle", itemName);
                request.product.put("localizedDescription", (String) itemMap.get("mItemDesc", ""));
                final Object itemPrice = itemMap.get("mItemPrice");
                final Either price = itemPrice != null ? Either.of((Double) itemPrice) : Either.EMPTY;
                Object currencyCode = itemMap.get("mCurrencyCode");
                final Either currency = currencyCode != null ? Either.of((String) currencyCode) : Either.EMPTY;
                // A numeric price is sent only when a currency code is also present, with that
                // code sent as localeIdentifier. Otherwise the display string in mItemPriceString
                // is sent as the price.
                if (price.isPresent() && currency.isPresent()) {
                    final double priceValue = ((Double) price.get()).doubleValue();
                    final String localeIdentifier = (String) currency.get();
                    request.product.put("price", Double.valueOf(priceValue));
                    request.product.put("localeIdentifier", localeIdentifier);
                } else {
                    request.product.put("price", (String) itemMap.get("mItemPriceString", ""));
                }
                // The payment id is sent as transactionId in the body and as transaction_id in
                // SAMSUNG_ITEM, while the purchase id becomes the transaction receipt.
                MRGSMap purchaseMap = MRGSJson.mapWithString(purchaseVoJson);
                String paymentId = (String) purchaseMap.get("mPaymentId", "");
                ((MRGSMap) request.body).put("transactionId", paymentId);
                ((MRGSMap) request.body).put("transactionReceipt", (String) purchaseMap.get("mPurchaseId", ""));
                String verifyUrl = (String) purchaseMap.get("mVerifyUrl", "");
                // verifyUrl is added only when non-empty, so an absent URL leaves no key in the
                // body.
                if (verifyUrl != null && verifyUrl.length() > 0) {
                    ((MRGSMap) request.body).put("verifyUrl", verifyUrl);
                }
                MRGSMap samsungItem = new MRGSMap();
                final Object priceForMicros = itemMap.get("mItemPrice");
                samsungItem.put("productId", itemId);
                samsungItem.put("transaction_id", paymentId);
                // The price is converted to rounded micros, for example 1.99 becomes 1990000. With
                // no price the value is "0", and with no currency the currency code is empty.
                samsungItem.put("price_amount_micros", (String) (priceForMicros != null ? Either.of(String.valueOf(Math.round(((Double) priceForMicros).doubleValue() * 1000000.0d))) : Either.EMPTY).getOrElse("0"));
                samsungItem.put("price_currency_code", (String) currency.getOrElse(""));
                samsungItem.put("type", itemType);
                ((MRGSMap) request.flags).put("SAMSUNG_ITEM", samsungItem);
                return request;
            }
            PipelineFunctions.throwIllegalArgument("purchaseVoJson - cannot be null or empty");
            return null;
        }
        PipelineFunctions.throwIllegalArgument("productVoJson - cannot be null or empty");
        return null;
    }
}
