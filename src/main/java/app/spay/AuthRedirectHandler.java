/*
 * Two redirect-handler calls share these collaborators. startAuth sends an auth request through
 * the outcome sink and returns a value tied to the caller's continuation. isAuthAvailable answers
 * from the current pay strategy plus a session feature flag. The sink must be a
 * PaymentEventHandler and the repository a PaymentScreenViewModel, because both are cast
 * unchecked.
 */
package app.spay;

import coroutine.ContinuationHandle;

import kotlinx.coroutines.k_2;

import spay.sdk.RedirectActivity;
import spay.sdk.domain.model.AuthMethod;

public final class AuthRedirectHandler implements RedirectHandler {
    public final SessionStore sessionStore;
    public final OutcomeSink sink;
    public final PageRepository repository;

    public AuthRedirectHandler(SessionStore sessionStore, BiometricStateManager biometricStateManager, OutcomeSink sink, PageRepository repository) {
        this.sessionStore = sessionStore;
        this.sink = sink;
        this.repository = repository;
    }

    /**
     * Builds a helper from the continuation and calls s() on it, then sends the request event and
     * returns its q() result. The event always carries AUTH_FOR_FULL_EMISSION.
     */
    @Override
    public final Object startAuth(RedirectActivity redirectActivity, AuthMode authMode, ContinuationHandle continuation) {
        k_2 cancellable = new k_2(1, kotlin.coroutines.intrinsics.a_2.b(continuation));
        cancellable.s();
        ((PaymentEventHandler)this.sink).handleEvent(new AuthRequestEvent(AuthMode.AUTH_FOR_FULL_EMISSION));
        Object object = cancellable.q();
        return object;
    }

    @Override
    public final Object isAuthAvailable(ContinuationHandle continuation, RedirectActivity redirectActivity) {
        boolean enabled = false;
        // Any strategy other than ByPhoneNumber answers false before the PHONE_NUMBER_AUTH flag is
        // read.
        if (!(((PaymentScreenViewModel)this.repository).payStrategyStore.stateFlow.getValue() instanceof AuthMethod.ByPhoneNumber)) {
            return false;
        }
        if (BaseCollector.isEnabled(this.sessionStore, FeatureFlag.PHONE_NUMBER_AUTH, null)) {
            enabled = true;
        }
        return enabled;
    }
}
