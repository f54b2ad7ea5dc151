/*
 * Defines analytics event identifiers, each constant carrying the name string that getValue
 * returns to satisfy ToolValued.
 */
package app.spay;

public enum AnalyticsEvent2 implements ToolValued {
    TOUCH_CARD("TouchCard"),
    LC_LIST_CARD_VIEW_APPEARED("LCListCardViewAppeared"),
    LC_LIST_CARD_VIEW_DISAPPEARED("LCListCardViewDisappeared");

    public final String eventName;

    AnalyticsEvent2(String name) {
        this.eventName = name;
    }

    @Override
    public final String getValue() {
        return this.eventName;
    }
}
