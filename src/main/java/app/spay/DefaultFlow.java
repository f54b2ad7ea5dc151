/*
 * A result type that carries no data, shared through INSTANCE.
 */
package app.spay;

public final class DefaultFlow extends ResultBase {

    public static final DefaultFlow INSTANCE = new DefaultFlow();
}
