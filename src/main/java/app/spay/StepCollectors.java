/*
 * Five distinct, stateless collector singletons, FIRST to FIFTH, told apart only by identity.
 */
package app.spay;

public final class StepCollectors extends BaseCollector {
    public static final StepCollectors FIRST = new StepCollectors();
    public static final StepCollectors SECOND = new StepCollectors();
    public static final StepCollectors THIRD = new StepCollectors();
    public static final StepCollectors FOURTH = new StepCollectors();
    public static final StepCollectors FIFTH = new StepCollectors();
}
