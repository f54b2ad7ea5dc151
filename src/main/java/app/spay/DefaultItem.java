/*
 * Provides one shared instance of a BaseItem that adds no members of its own.
 */
package app.spay;

public final class DefaultItem extends BaseItem {
    public static final DefaultItem INSTANCE = new DefaultItem();
}
