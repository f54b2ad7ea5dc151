/*
 * Holds a token and host config and validates a purchase event by running the validation body on
 * the IO dispatcher, suspending the caller until it returns a PurchaseResult.
 */
package games.my.mrgs.internal.payautotracker.google;

import games.my.mrgs.internal.payautotracker.PurchaseEvent;

import fingerprint.collect.HostConfig;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class PurchaseValidator {
    public final String token;
    public final HostConfig config;

    public PurchaseValidator(String token, HostConfig config) {
        this.token = token;
        this.config = config;
    }

    public final Object validatePurchase(PurchaseEvent purchaseEvent, Continuation<? super games.my.mrgs.internal.payautotracker.PurchaseResult> continuation) {
        // The body receives this validator, so it can read token and config.
        return BuildersKt.withContext(Dispatchers.getIO(), (s, c) -> GoogleApiValidatePurchaseKt.validatePurchase(this, purchaseEvent, c), continuation);
    }
}
