/*
 * Two distinct shared toggle-state instances, created at class load.
 */
package app.spay;

public final class ResultStatus extends BaseToggleState {
    public static final ResultStatus INSTANCE = new ResultStatus();
    public static final ResultStatus SECOND_INSTANCE = new ResultStatus();
}
