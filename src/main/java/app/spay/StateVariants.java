/*
 * Declares two shared StateBase instances, primary and secondary, with no added members.
 */
package app.spay;

public final class StateVariants extends StateBase {
    public static final StateVariants primary = new StateVariants();
    public static final StateVariants secondary = new StateVariants();
}
