/*
 * Stateless BaseItem subtype offered through one shared INSTANCE.
 */
package app.spay;

public final class ObjectStateC extends BaseItem {
    public static final ObjectStateC INSTANCE = new ObjectStateC ();
}
