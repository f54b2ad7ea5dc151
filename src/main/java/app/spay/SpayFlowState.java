/*
 * Thirteen distinct SpayUtils instances used as flow signals, including six named error and cancel
 * cases. They carry no fields, so callers tell them apart by reference or type.
 */
package app.spay;

public final class SpayFlowState extends SpayUtils {

    public static final SpayFlowState INSTANCE_E = new SpayFlowState ();
    public static final SpayFlowState INSTANCE_F = new SpayFlowState ();
    public static final SpayFlowState INSTANCE_G = new SpayFlowState ();
    public static final SpayFlowState INSTANCE_H = new SpayFlowState ();
    public static final SpayFlowState INSTANCE_I = new SpayFlowState ();
    public static final SpayFlowState INSTANCE_J = new SpayFlowState ();
    public static final SpayFlowState INSTANCE_K = new SpayFlowState ();
    public static final SpayFlowState NetworkError = new SpayFlowState ();
    public static final SpayFlowState ServerError = new SpayFlowState ();
    public static final SpayFlowState TimeoutError = new SpayFlowState ();
    public static final SpayFlowState ParsingError = new SpayFlowState ();
    public static final SpayFlowState InternalError = new SpayFlowState ();
    public static final SpayFlowState Cancelled = new SpayFlowState ();
}
