package games.my.mrgs.internal.payautotracker.google;

import games.my.mrgs.internal.payautotracker.PurchaseEvent;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.k0_2;

public final class PurchaseValidator {
    public final String token;
    public final bz.g_2 config;

    public PurchaseValidator(String token, bz.g_2 config) {
        this.token = token;
        this.config = config;
    }

    /**
     * Returns either the block's result or the suspended marker. The block receives this
     * validator, so it can read token and config.
     */
    public final Object validatePurchase(PurchaseEvent purchaseEvent, mf.a_2 continuation) {
        pi.d_2 dispatcher = k0_2.a;
        return b0_2.N(pi.c_2.f, new GoogleApi$validatePurchase$2(purchaseEvent, this, null), continuation);
    }
}
