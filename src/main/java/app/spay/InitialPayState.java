package app.spay;

/** The payment sheet's state before the session is loaded. */
public final class InitialPayState extends BasePayState {
    public static final InitialPayState INSTANCE = new InitialPayState();
}
