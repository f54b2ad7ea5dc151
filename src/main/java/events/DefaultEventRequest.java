package events;

/** A GDPR event with its action set; the agreement-acceptance event is "mrgsgdpr". */
public final class DefaultEventRequest extends EventRequest {
    public DefaultEventRequest() {
        this("mrgsgdpr");
    }

    public DefaultEventRequest(String action) {
        getParams.put("action", action);
    }
}
