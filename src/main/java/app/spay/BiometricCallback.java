/*
 * Receives the three biometric prompt outcomes and turns each into an ActiveState for a waiting
 * coroutine continuation, plus an analytics event on the authenticator's logger. An error ends the
 * wait at once. A success first marks the authenticator's settings as passed. A plain failure ends
 * the wait only after the authenticator's shared counter reaches 3. A state is handed over only
 * while the continuation is still active, so a callback arriving after the wait has ended only
 * logs.
 */
package app.spay;

import auth.BiometricResult;
import auth.ComposeNodeFactory;

public final class BiometricCallback extends ComposeNodeFactory {
    public final kotlinx.coroutines.k_2 continuation;
    public final BiometricAuthenticator authenticator;

    public BiometricCallback(kotlinx.coroutines.k_2 continuation, BiometricAuthenticator biometricAuthenticator) {
        this.continuation = continuation;
        authenticator = biometricAuthenticator;
    }

    @Override // auth.ComposeNodeFactory
    public final void onError(CharSequence charSequence) {
        // A null message throws NullPointerException before anything is handed over or logged.
        charSequence.getClass();
        ActiveState activeState = new ActiveState("Authentication error: " + ((Object) charSequence), false, 1);
        kotlinx.coroutines.k_2 continuation = this.continuation;
        if (continuation.isActive()) {
            continuation.C(activeState, null);
        }
        MetricEvent metricEvent = new MetricEvent(BioAuthEvent.LC_FAIL_BIO_AUTH, EventSource.PAY_VIEW, EventCategory.LC, null, null, null, null, 120);
        EventLogger eventLogger = authenticator.analytics;
        eventLogger.log(metricEvent);
    }

    @Override // auth.ComposeNodeFactory
    public final void onFailed() {
        BiometricAuthenticator biometricAuthenticator = authenticator;
        // The counter lives on the authenticator, so it builds up across every callback sharing
        // it; starting from 0, the first two failures only log, and the third (count 3) ends the
        // wait.
        biometricAuthenticator.pendingRequest++;
        if (biometricAuthenticator.pendingRequest >= 3) {
            ActiveState activeState = new ActiveState("Authentication failed", false, 1);
            kotlinx.coroutines.k_2 continuation = this.continuation;
            if (continuation.isActive()) {
                continuation.C(activeState, null);
            }
        }
        biometricAuthenticator.analytics.log(new MetricEvent(BioAuthEvent.LC_FAIL_BIO_AUTH, EventSource.PAY_VIEW, EventCategory.LC, null, null, null, null, 120));
    }

    @Override // auth.ComposeNodeFactory
    public final void onSucceeded(BiometricResult result) {
        result.getClass();
        BiometricAuthenticator biometricAuthenticator = authenticator;
        // Set before the hand-over below, so the flag is already true when the waiting side
        // receives the state.
        biometricAuthenticator.settings.authPassed = true;
        ActiveState activeState = new ActiveState(null, true, 3);
        kotlinx.coroutines.k_2 continuation = this.continuation;
        if (continuation.isActive()) {
            continuation.C(activeState, null);
        }
        biometricAuthenticator.analytics.log(new MetricEvent(BioAuthEvent.LC_GOOD_BIO_AUTH, EventSource.PAY_VIEW, EventCategory.LC, null, null, null, null, 120));
    }
}
