/*
 * Analytics event names for the card-binding flow. Each constant carries its own logged string,
 * which callers read through ToolValued.getValue.
 */
package app.spay;

public enum BindingEvent implements ToolValued {
    /**
     * The session id, create, check and pay steps each have RQ_, RQ_GOOD_, RQ_FAIL_, RS_GOOD_ and
     * RS_FAIL_ forms. Confirm and pay v2 have no RS_ constants, so RS_GOOD_PAY_BINDING and
     * RS_FAIL_PAY_BINDING are the only pay responses.
     */
    RQ_BINDING_SESSION_ID("RQBindingSessionId"),
    RQ_GOOD_BINDING_SESSION_ID("RQGoodBindingSessionId"),
    RQ_FAIL_BINDING_SESSION_ID("RQFailBindingSessionId"),
    RS_GOOD_BINDING_SESSION_ID("RSGoodBindingSessionId"),
    RS_FAIL_BINDING_SESSION_ID("RSFailBindingSessionId"),
    RQ_CREATE_BINDING("RQCreateBinding"),
    RQ_GOOD_CREATE_BINDING("RQGoodCreateBinding"),
    RQ_FAIL_CREATE_BINDING("RQFailCreateBinding"),
    RS_GOOD_CREATE_BINDING("RSGoodCreateBinding"),
    RS_FAIL_CREATE_BINDING("RSFailCreateBinding"),
    RQ_CONFIRM_BINDING("RQConfirmBinding"),
    RQ_GOOD_CONFIRM_BINDING("RQGoodConfirmBinding"),
    RQ_FAIL_CONFIRM_BINDING("RQFailConfirmBinding"),
    RQ_CHECK_BINDING("RQCheckBinding"),
    RQ_GOOD_CHECK_BINDING("RQGoodCheckBinding"),
    RQ_FAIL_CHECK_BINDING("RQFailCheckBinding"),
    RS_GOOD_CHECK_BINDING("RSGoodCheckBinding"),
    RS_FAIL_CHECK_BINDING("RSFailCheckBinding"),
    RQ_PAY_BINDING("RQPayBinding"),
    RQ_GOOD_PAY_BINDING("RQGoodPayBinding"),
    RQ_FAIL_PAY_BINDING("RQFailPayBinding"),
    RQ_PAY_BINDING_V2("RQPayBindingV2"),
    RQ_GOOD_PAY_BINDING_V2("RQGoodPayBindingV2"),
    RQ_FAIL_PAY_BINDING_V2("RQFailPayBindingV2"),
    RS_GOOD_PAY_BINDING("RSGoodPayBinding"),
    RS_FAIL_PAY_BINDING("RSFailPayBinding"),
    TOUCH_BACK("TouchBack"),
    TOUCH_PAY_OTHER_WAY("TouchPayOtherWay"),
    LC_PAY_BINDING_ERROR_VIEW_APPEARED("LCPayBindingErrorViewAppeared"),
    LC_PAY_BINDING_ERROR_VIEW_DISAPPEARED("LCPayBindingErrorViewDisappeared");

    public final String eventName;

    BindingEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public final String getValue() {
        // Returns the stored string, not name(): RQ_PAY_BINDING_V2 gives "RQPayBindingV2", so
        // renaming a constant leaves the logged value unchanged.
        return eventName;
    }
}
