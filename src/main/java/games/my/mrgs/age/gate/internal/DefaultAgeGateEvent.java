package games.my.mrgs.age.gate.internal;

public final class DefaultAgeGateEvent extends AgeGateEvent {

    /**
     * Uses a null eventId, eventNumber 21, status 300 and mask 1. The name becomes errorText and
     * the message stays the message.
     */
    public DefaultAgeGateEvent(String message, int code, String name) {
        super(null, 21, 300, Integer.valueOf(code), name, message, 1);
    }

    public DefaultAgeGateEvent(String eventId, int eventNumber, int status, Integer errorCode, String errorText,
                               String message, int mask) {
        super(eventId, eventNumber, status, errorCode, errorText, message, mask);
    }
}
