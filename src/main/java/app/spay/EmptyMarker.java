/*
 * Has no fields or methods; ServiceFactory2 kind 6 creates instances of it.
 */
package app.spay;

public final class EmptyMarker {
}
