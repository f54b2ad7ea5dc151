/*
 * An item with no data, shared through INSTANCE.
 */
package app.spay;

public final class EventInfo extends BaseItem {

    public static final EventInfo INSTANCE = new EventInfo();
}
