/*
 * Thrown when a view binding is read while the view is not alive; INSTANCE is one shared instance.
 */
package app.spay;

public final class ViewBindingAccessException extends IllegalStateException {
    public static final ViewBindingAccessException INSTANCE = new ViewBindingAccessException();

    public ViewBindingAccessException() {
        super("Trying to access viewBinding outside of lifecycle");
    }
}
