/*
 * Wraps one arbitrary value, fixed at construction, as a BaseValueState.
 */
package app.spay;

public final class ValueState extends BaseValueState {
    public final Object value;

    public ValueState(Object value) {
        this.value = value;
    }
}
