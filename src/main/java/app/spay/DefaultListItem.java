/*
 * Provides one shared DefaultListItem instance and adds nothing to BaseItem.
 */
package app.spay;

public final class DefaultListItem extends BaseItem {
    public static final DefaultListItem INSTANCE = new DefaultListItem();
}
