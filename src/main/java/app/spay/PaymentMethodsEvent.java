/*
 * Analytics event names for the payment-methods button and the deny view. getValue returns each
 * constant's stored string, not its enum name.
 */
package app.spay;

public enum PaymentMethodsEvent implements ToolValued {
    TOUCH_TO_PAYMENT_METHODS_BUTTON("TouchToPaymentMethodsButton"),
    LC_DENY_VIEW_APPEARED("LCDenyViewAppeared"),
    LC_DENY_VIEW_DISAPPEARED("LCDenyViewDisappeared");

    public final String eventName;

    PaymentMethodsEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public final String getValue() {
        return eventName;
    }

}
