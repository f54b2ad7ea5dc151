/*
 * An authentication input that carries no data, shared through INSTANCE.
 */
package app.spay;

public final class StubFlow extends AuthInput {

    public static final StubFlow INSTANCE = new StubFlow();
}
