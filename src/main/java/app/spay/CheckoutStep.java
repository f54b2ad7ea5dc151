/*
 * Lists twelve named checkout values, from session ID and cards through to order, payment and
 * payment success.
 */
package app.spay;

public enum CheckoutStep {
    SESSION_ID,
    LIST_OF_CARDS,
    BNPL_PLAN,
    ALL_RESPONSES,
    ALL,
    MERCHANT_DATA,
    PAYMENT_PLAN,
    CARDS,
    BIND_CARD,
    ORDER,
    PAYMENT,
    PAYMENT_SUCCESS;

    CheckoutStep() {
    }
}
