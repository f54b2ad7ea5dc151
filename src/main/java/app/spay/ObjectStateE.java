/*
 * Stateless ResultBase subtype offered through one shared INSTANCE.
 */
package app.spay;

public final class ObjectStateE extends ResultBase {

    public static final ObjectStateE INSTANCE = new ObjectStateE ();
}
