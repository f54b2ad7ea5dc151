/*
 * Stateless BaseToggleState subtype offered through one shared INSTANCE.
 */
package app.spay;

public final class ObjectStateD extends BaseToggleState {

    public static final ObjectStateD INSTANCE = new ObjectStateD ();
}
