/*
 * Declares one shared BaseItem instance, instance, with no members of its own.
 */
package app.spay;

public final class DefaultStrategy extends BaseItem {
    public static final DefaultStrategy instance = new DefaultStrategy();
}
