package app.spay;

public final class SpayFlowState extends SpayUtils {

    public static final SpayFlowState INSTANCE_E = new SpayFlowState ();
    public static final SpayFlowState INSTANCE_F = new SpayFlowState ();
    public static final SpayFlowState INSTANCE_G = new SpayFlowState ();
    public static final SpayFlowState INSTANCE_H = new SpayFlowState ();
    public static final SpayFlowState INSTANCE_I = new SpayFlowState ();
    public static final SpayFlowState INSTANCE_J = new SpayFlowState ();
    public static final SpayFlowState INSTANCE_K = new SpayFlowState ();
}
