/*
 * Provides one shared StatusItem instance and adds nothing to BaseItem.
 */
package app.spay;

public final class StatusItem extends BaseItem {
    public static final StatusItem INSTANCE = new StatusItem();
}
