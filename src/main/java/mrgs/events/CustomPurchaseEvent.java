/*
 * Purchase event with billing id "custom" that carries an opaque data string; getPurchaseInfo
 * always throws IllegalArgumentException because it cannot build a receipt request.
 */
package mrgs.events;

import requests.BaseRequest;

import games.my.mrgs.MRGSPurchaseEvent;

public final class CustomPurchaseEvent extends MRGSPurchaseEvent {
    public final String customData;

    public CustomPurchaseEvent(String customData) {
        super("custom");
        this.customData = customData;
    }

    @Override
    public final BaseRequest getPurchaseInfo() {
        throw new IllegalArgumentException("CustomPurchaseEvent can't converted to MRGSRequest.");
    }
}
