/*
 * Loads the stored unsent age gate events, sends all of them in one GDPR metric request with the
 * project id, secret and GDPR hash, and removes the sent ones from storage only once the server
 * accepts them.
 */
package games.my.mrgs.age.gate.internal;

import android.content.Context;

import games.my.mrgs.internal.ReflectionHelper;
import games.my.mrgs.internal.api.HttpResponse;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Sends the stored age gate events to the server's GDPR metric endpoint and forgets them once it
 * took them (com.facebook.appevents.ondeviceprocessing.a_2 kind 3, whose body the tree lacks).
 */
public final class AgeGateEventSendTask implements Runnable {
    public final Context context;
    public final String projectId;
    public final String projectSecret;

    public AgeGateEventSendTask(Context context, String projectId, String projectSecret) {
        this.context = context;
        this.projectId = projectId;
        this.projectSecret = projectSecret;
    }

    @Override
    public void run() {
        // An empty store ends the run without a request.
        ArrayList<AgeGateEvent> events = AgeGateStore.eventSender.loadUnsentEvents(context);
        if (events.isEmpty()) {
            return;
        }
        String gdprHash = (String) ReflectionHelper.getGdprHashValue().getOrElse(ReflectionHelper.getGdprHashKey());
        AgeGateStore.metricSender.sendGdprMetric(projectId, projectSecret, gdprHash, events, result -> {
            // Any other result, whether a failed response or not an HttpResponse, keeps the events
            // for a later run.
            if (result instanceof HttpResponse && ((HttpResponse) result).isSuccessful()) {
                // Storage is read again rather than cleared, so events saved while the request was
                // in flight stay; removeAll drops only the sent ones, matched by equals.
                ArrayList<AgeGateEvent> left = AgeGateStore.eventSender.loadUnsentEvents(context);
                left.removeAll(events);
                // Passing false replaces the whole saved set with what is left.
                AgeGateStore.eventSender.saveUnsentEvents(context, left, false);
            }
            return Unit.INSTANCE;
        });
    }
}
