/*
 * Tells whether a dismissal came from the system or from the user.
 */
package app.spay;

public enum DismissSource implements EventValue {
    BY_SYSTEM,
    BY_USER
}
