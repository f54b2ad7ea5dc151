package events;

import games.my.mrgs.MRGSMap;

/**
 * A GDPR event for the server: its query (getParams, with the "action"), body (postParams) and
 * header values (headerParams). GdprEventStore keeps unsent ones in this form.
 */
public class EventRequest {
    public final MRGSMap getParams = new MRGSMap();
    public final MRGSMap postParams = new MRGSMap();
    public final MRGSMap headerParams = new MRGSMap();

    @Override
    public String toString() {
        return "EventRequest{get=" + getParams + ", post=" + postParams + ", headers=" + headerParams + "}";
    }
}
