/*
 * Stateless BasePayState subtype offered through one shared INSTANCE.
 */
package app.spay;

public final class ObjectStateA extends BasePayState {

    public static final ObjectStateA INSTANCE = new ObjectStateA ();
}
