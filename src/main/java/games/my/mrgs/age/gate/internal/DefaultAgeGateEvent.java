package games.my.mrgs.age.gate.internal;

public final class DefaultAgeGateEvent extends AgeGateEvent {
    /**
     * An error event: type 21, result 300, with the error's code, text and where it came from.
     */
    public DefaultAgeGateEvent(String message, int code, String name) {
        super(java.util.UUID.randomUUID().toString(), 21, 300, Integer.valueOf(code), name, message);
    }
}
