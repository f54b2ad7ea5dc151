package app.spay;

public final class IdlePayState extends BasePayState {
    public static final IdlePayState INSTANCE = new IdlePayState();
}
