/*
 * Holds session state as flows and keeps it in step with tracking and registration. updateState
 * applies a function to the current session value, reports the client and app identifiers to
 * SessionTracker.flow, and launches a registration on the repository when the session is not debug
 * and has an app id.
 */
package ru.fp.sdk.corext;

import java.util.UUID;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import lazyref.LazyHolder;
import kotlinx.coroutines.flow.g0_2;
import kotlinx.coroutines.flow.u0_2;

public final class SessionViewModel {
    public final AppScope repository;
    public final g0_2 stateFlow;
    public final LazyHolder scopeHolder;
    public final LazyHolder idHolder;

    public final kotlinx.coroutines.flow.m0_2 eventFlow;
    public final u0_2 loadingFlow;
    public final u0_2 errorFlow;
    public final u0_2 sessionFlow;

    public SessionViewModel(AppScope repository, g0_2 stateHolder, LazyHolder scopeHolder, LazyHolder idHolder) {
        this.repository = repository;
        this.stateFlow = stateHolder;
        this.scopeHolder = scopeHolder;
        this.idHolder = idHolder;
        this.eventFlow = kotlinx.coroutines.flow.j_2.b(0, 0, null, 7);
        Boolean fl = Boolean.FALSE;
        this.loadingFlow = kotlinx.coroutines.flow.j_2.c(fl);
        this.errorFlow = kotlinx.coroutines.flow.j_2.c(fl);
        // The initial session value is built from a random UUID string, null for the other two
        // object arguments and true as the last argument.
        this.sessionFlow = kotlinx.coroutines.flow.j_2.c(new SessionInfo(null, UUID.randomUUID().toString(), null, true));
    }

    public final String getSessionId() {
        // Casts the state holder to u0_2, so a holder of another flow type throws
        // ClassCastException here.
        return ((StateSnapshot) ((u0_2) this.stateFlow).getValue()).sessionId;
    }

    public final void updateState(Function1 updater) {
        u0_2 flow = this.sessionFlow;
        Object oldState;
        Object newState;
        // Retries until flow.i accepts the old and new values together, so updater may run several
        // times and must tolerate that.
        do {
            oldState = flow.getValue();
            newState = updater.invoke(oldState);
        } while (!flow.i(oldState, newState));
        SessionInfo session = (SessionInfo) newState;

        u0_2 tracker = ru.fp.sdk.corext.tracking.SessionTracker.flow;
        String clientId = ((StateSnapshot) ((u0_2) this.stateFlow).getValue()).clientId;

        String userId = session.appId;
        // An absent app id is reported as an empty string rather than null.
        if (userId == null) userId = "";

        Pair context = new Pair<>(clientId, userId);
        tracker.k(null, context);

        // Debug sessions and sessions without an app id are never registered.
        if (!session.debug && session.appId != null) {
            String appId = session.appId;
            String sessionKey = session.token; // may be null

            SessionRegistration registration = new SessionRegistration(appId, sessionKey, null, this);
            this.repository.launch(registration);
        }
    }
}
