package common;

/** The HTTP client's call dispatcher, which the client builder of the game-services SDK creates (kind 18). */
public final class ClientOption {
    public final int kind;

    public ClientOption(int kind) {
        this.kind = kind;
    }
}
