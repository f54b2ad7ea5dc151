/*
 * Forwards session events to one InitManager and ignores all but START, which makes it drop any
 * running init request and start a new one.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

public final class SessionStartObserver implements SessionManager.Observer {

    public final InitManager owner;

    public SessionStartObserver(@NonNull InitManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onSessionEvent(@NonNull SessionManager.Status status) {
        if (status != SessionManager.Status.START) {
            return;
        }
        owner.startInitRequest();
    }
}
