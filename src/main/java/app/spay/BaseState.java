/*
 * Abstract base for state values, which also makes every subclass a ResultMarker.
 */
package app.spay;

public abstract class BaseState implements ResultMarker {
}
