/*
 * Serves one GDPR event as both the device-id callback and the send-result consumer. result adds
 * the device id to a new request built from the event and hands it to the owner's sendEvent.
 * accept then rewrites the owner's stored unsent events with the send outcome, keeping at most one
 * per action.
 */
package gdpr;

import android.util.Log;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.utils.optional.Consumer;

import java.util.ArrayList;

import events.DefaultEventRequest;
import events.EventRequest;

public final class AgreementSendCallback implements MRGSDevice.CallbackOpenUDID, Consumer<Boolean> {

    /**
     * Supplies the store that accept rewrites and the sendEvent that result calls.
     */
    public final GdprEventManager owner;
    public final EventRequest event;

    public AgreementSendCallback(GdprEventManager owner, EventRequest event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void accept(Boolean success) {
        GdprEventStore store = owner.store;
        EventRequest eventToSending = event;
        if(success) {
            // Sent: drop stored events with the same action
            ArrayList<EventRequest> unsentEvents = store.loadUnsentEvents();
            GdprEventStore.removeSameAction(unsentEvents, eventToSending);
            store.saveUnsentEvents(unsentEvents);
        } else {
            // Not sent: keep the event in the unsent events store
            ArrayList<EventRequest> unsentEvents = store.loadUnsentEvents();
            // Removing first means a repeated failure for the same action replaces the stored
            // entry instead of adding a second one.
            GdprEventStore.removeSameAction(unsentEvents, eventToSending);
            unsentEvents.add(eventToSending);
            store.saveUnsentEvents(unsentEvents);
        }
    }

    @Override
    public void result(String openUdid) {
        // Copy the event and add the device id to its post params.
        EventRequest eventToSending = new DefaultEventRequest();
        eventToSending.getParams.putAll(event.getParams);
        eventToSending.postParams.putAll(event.postParams);
        eventToSending.headerParams.putAll(event.headerParams);
        MRGSMap postParams = eventToSending.postParams;
        // The same device id goes under both the idfa and openUDID keys.
        postParams.addObject("idfa", openUdid);
        postParams.addObject("openUDID", openUdid);

        // Logs the event as it was given, before the ids were added.
        final String msg = "sendUserAcceptedAgreement: " + event;
        Log.d("MRGSGDPR.EventManager", msg);

        owner.sendEvent(eventToSending);
    }

}
