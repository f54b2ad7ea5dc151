/*
 * Creates four distinct StateHolder instances at class load and exposes them as first, second,
 * third and fourth. As separate objects, they can be told apart by identity.
 */
package app.spay;

public final class StateHolder extends BaseCollector {

    public static final StateHolder first;

    public static final StateHolder fourth;

    public static final StateHolder second;

    public static final StateHolder third;

    static {
        StateHolder stateHolder = new StateHolder();
        first = stateHolder;
        second = new StateHolder();
        third = new StateHolder();
        fourth = new StateHolder();
    }
}
