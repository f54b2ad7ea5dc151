/*
 * Abstract base with no members; DefaultPayState is its shown singleton subclass.
 */
package app.spay;

public abstract class BasePayState {
    public BasePayState() {
    }

}
