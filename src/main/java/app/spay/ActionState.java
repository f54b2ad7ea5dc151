/*
 * A stateless payment state, shared through its INSTANCE field.
 */
package app.spay;

public final class ActionState extends BasePayState implements PaymentMarker {

    public static final ActionState INSTANCE = new ActionState();
}
