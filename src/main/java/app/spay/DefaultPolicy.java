/*
 * Declares one shared BaseItem instance, instance, with no members of its own.
 */
package app.spay;

public final class DefaultPolicy extends BaseItem {
    public static final DefaultPolicy instance = new DefaultPolicy();
}
