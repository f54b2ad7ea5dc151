/*
 * BaseItem with no data, shared as a single INSTANCE for the empty result.
 */
package app.spay;

public final class EmptyResult extends BaseItem {

    public static final EmptyResult INSTANCE = new EmptyResult();

}
