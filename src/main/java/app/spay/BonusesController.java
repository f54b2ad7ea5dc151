/*
 * Holds the payment event sink and session store used for bonus payments, and offers a static
 * reset of the bonus payment state stored in the session.
 */
package app.spay;

import java.util.Map;

public final class BonusesController extends SpayUtils {
    public final PaymentApi2 eventSink;
    public final SessionStore state;

    public BonusesController(PaymentApi2 paymentApi2, OutcomeSink outcomeSink, SessionStore sessionStore) {
        super();
        this.eventSink = paymentApi2;
        this.state = sessionStore;
    }

    /**
     * Looks in the session's state map for the S_BONUSES_PAYMENT entry. It falls back to
     * S_BONUSES_PAYMENT_V2 only when that entry is missing or is not a BonusPaymentState. If
     * neither key holds one, nothing changes.
     */
    public static final void resetBonusState(BonusesController bonusesController) {
        SessionStore sessionStore = bonusesController.state;
        Map states = sessionStore.states;
        Object bonusState = states.get(StateKey.S_BONUSES_PAYMENT);
        BonusPaymentState bonusPaymentState = null;
        BonusPaymentState primaryState;
        if (bonusState instanceof BonusPaymentState) {
            primaryState = (BonusPaymentState) bonusState;
        } else {
            primaryState = null;
        }
        if (primaryState == null) {
            Object bonusStateV2 = states.get(StateKey.S_BONUSES_PAYMENT_V2);
            if (bonusStateV2 instanceof BonusPaymentState) {
                bonusPaymentState = (BonusPaymentState) bonusStateV2;
            }
        } else {
            bonusPaymentState = primaryState;
        }
        // The flags are cleared on the object still held in the map, not on a copy. Later readers
        // of that entry therefore see updated, finalScreenState and loading as false.
        if (bonusPaymentState != null) {
            bonusPaymentState.updated = false;
            bonusPaymentState.finalScreenState = false;
            bonusPaymentState.loading = false;
        }
    }
}
