/*
 * An authentication input that carries no data, shared through INSTANCE.
 */
package app.spay;

public final class EmptyFlow extends AuthInput {

    public static final EmptyFlow INSTANCE = new EmptyFlow();
}
