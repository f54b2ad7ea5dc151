/*
 * Declares three shared ResultType instances; with no equals override, they compare by identity.
 */
package app.spay;

public final class ResultVariants implements ResultType {
    public static final ResultVariants success = new ResultVariants();
    public static final ResultVariants failure = new ResultVariants();
    public static final ResultVariants cancelled = new ResultVariants();
}
