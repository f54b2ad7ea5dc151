/*
 * Single shared DefaultFlowState instance; compare by identity, as it has no state.
 */
package app.spay;

public final class DefaultFlowState extends BaseToggleState {
    public static final DefaultFlowState INSTANCE = new DefaultFlowState();
}
