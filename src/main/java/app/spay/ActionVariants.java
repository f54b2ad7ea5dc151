/*
 * Declares two shared BaseCollector instances, first and second, adding no members of its own.
 */
package app.spay;

public final class ActionVariants extends BaseCollector {
    public static final ActionVariants first = new ActionVariants();
    public static final ActionVariants second = new ActionVariants();
}
