/*
 * BaseCollector subtype with four separately built instances, so a reference comparison tells them
 * apart.
 */
package app.spay;

public final class ObjectStateF extends BaseCollector {

    public static final ObjectStateF INSTANCE_A = new ObjectStateF ();
    public static final ObjectStateF INSTANCE_B = new ObjectStateF ();
    public static final ObjectStateF INSTANCE_C = new ObjectStateF ();
    public static final ObjectStateF INSTANCE_D = new ObjectStateF ();
}
