/*
 * Starts a biometric confirmation from a RedirectActivity and reports whether biometric
 * authentication is available. authenticate creates a k_2 from the caller's continuation and wraps
 * it in a BiometricCallback. It puts an executor and that callback on the activity-scoped
 * PromptViewModel and checks the prompt texts. It then finds or adds the prompt fragment under a
 * fixed tag and does one of three things: starts device-credential confirmation, schedules the
 * prompt, or shows it at once. Finally it logs a bio-auth start metric and returns deffered.q().
 * canAuthenticate treats an SdkWorker canAuthenticate2 result of zero as available.
 */
package app.spay;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import biometric.HandlerExecutor;
import biometric.PromptFragment;
import biometric.PromptViewModel;
import biometric.ShowPromptTask;

import coroutine.Continuation;

import fingerprint.collect.PipelineFunctions;

import gdpr.GdprEventStore;

import keyevent.ServiceValidator;

import com.jalrorel.game.free.superfarmers.R;

import java.util.concurrent.Executor;

import kotlinx.coroutines.k_2;

import spay.sdk.RedirectActivity;

public final class BiometricAuthenticator implements RedirectHandler {
    public final BiometricStateManager settings;
    
    /**
     * Receives the LC_BIO_AUTH_START metric on each authenticate call that gets past the text
     * checks.
     */
    public final EventLogger analytics;
    
    public int pendingRequest;
    
    public BiometricAuthenticator(@org.jetbrains.annotations.NotNull()
    BiometricStateManager settings, @org.jetbrains.annotations.NotNull()
    EventLogger analytics) {
        super();
        this.settings = settings;
        this.analytics = analytics;
    }
    
    @Override
    @org.jetbrains.annotations.Nullable()
    public final Object authenticate(@org.jetbrains.annotations.NotNull()
    RedirectActivity context, @org.jetbrains.annotations.NotNull()
    BnplAlternativeError options, @org.jetbrains.annotations.NotNull()
    Continuation continuation) {
        // The continuation goes through kotlin.coroutines.intrinsics.a_2.b before wrapping. This
        // same k_2 is handed to the callback, and its q() result is what authenticate returns.
        k_2 deffered = new k_2(1, kotlin.coroutines.intrinsics.a_2.b(continuation));
        deffered.s();
        Executor executor;
        // On API level 28 and above the executor comes from androidx.core.widget.j_2.d on the
        // activity. Older levels post work to the activity's main looper through a
        // HandlerExecutor.
        if (Build.VERSION.SDK_INT >= 28) {
            executor = androidx.core.widget.j_2.d(context);
        }
        else {
            executor = new HandlerExecutor(new Handler(context.getMainLooper()), 2);
        }
        BiometricCallback callback = new BiometricCallback(deffered, this);
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        ViewModelProvider viewModelProvider = new ViewModelProvider(context);
        PromptViewModel viewModel = viewModelProvider.get(PromptViewModel.class);
        // If get returns null, the executor and callback are not stored and the method carries on
        // to the text checks.
        if (viewModel != null) {
            viewModel.executor = executor;
            viewModel.callback = callback;
        }
        Context baseContext = context.getBaseContext();
        String title = baseContext.getString(R.string.spay_full_emission_biometric_title);
        String subtitle = baseContext.getString(R.string.spay_full_emission_biometric_subtitle);
        String negativeButtonText = baseContext.getString(R.string.spay_full_emission_biometric_negative);
        // An empty title is rejected before the other checks.
        // PipelineFunctions.throwIllegalArgument is called with the message, then null is returned
        // without logging the metric.
        if (TextUtils.isEmpty(title)) {
            PipelineFunctions.throwIllegalArgument("Title must be set and non-empty.");
            return null;
        }
        // The negative-button rule depends on this flag. Without device credentials a negative
        // text is required; with them it must be empty. So a valid prompt has exactly one of the
        // two.
        boolean allowDeviceCredential = ServiceValidator.isAllowed(255);
        if (TextUtils.isEmpty(negativeButtonText) && !allowDeviceCredential) {
            PipelineFunctions.throwIllegalArgument("Negative text must be set and non-empty.");
            return null;
        }
        if (!TextUtils.isEmpty(negativeButtonText) && allowDeviceCredential) {
            PipelineFunctions.throwIllegalArgument("Negative text must not be set if device credential authentication is allowed.");
            return null;
        }
        AtomicFileStore promptInfo = new AtomicFileStore(title, subtitle, negativeButtonText);
        // A null fragment manager, or one whose L() is true, only logs an error. No prompt starts,
        // but the metric is still logged and deffered.q() is still returned.
        if (fragmentManager == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
        }
        else {
            if (fragmentManager.L()) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
            }
            else {
                // The lookup by fixed tag reuses a prompt fragment already held by this manager.
                // Only when none is found is a new PromptFragment added through a transaction
                // under that same tag.
                PromptFragment fragment = (PromptFragment) fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment");
                if (fragment == null) {
                    fragment = new PromptFragment();
                    androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
                    fragmentTransaction.d(0, fragment, "androidx.biometric.BiometricFragment", 1);
                    fragmentTransaction.g(true);
                    fragmentManager.x(true);
                    fragmentManager.C();
                }
                FragmentActivity activity = fragment.getActivity();
                // Without an activity the prompt is not launched; only an error is logged.
                if (activity == null) {
                    Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
                }
                else {
                    // The prompt texts are set on the fragment's view model with no crypto object.
                    // The credential text is filled only when the fragment allows device
                    // credentials, and is null otherwise.
                    fragment.viewModel.promptInfo = promptInfo;
                    fragment.viewModel.cryptoObject = null;
                    boolean shouldAllowDeviceCredentials = fragment.allowsDeviceCredential();
                    fragment.viewModel.credentialText = shouldAllowDeviceCredentials ? fragment.getString(R.string.confirm_device_credential_password) : null;
                    // Device-credential confirmation is chosen when the fragment allows it and a
                    // new SdkWorker reports a nonzero canAuthenticate2 result, which is the case
                    // where canAuthenticate gives false. Otherwise the prompt is shown, after a
                    // 600 ms post on the fragment's handler if delayPrompt is set.
                    if (fragment.allowsDeviceCredential() && new SdkWorker(new GdprEventStore(activity, 1)).canAuthenticate2() != 0) {
                        fragment.viewModel.confirmingDeviceCredential = true;
                        fragment.launchDeviceCredential();
                    }
                    else if (fragment.viewModel.delayPrompt) {
                        fragment.handler.postDelayed(new ShowPromptTask(fragment), 600L);
                    }
                    else {
                        fragment.showPrompt();
                    }
                }
            }
        }
        // This runs whichever branch above was taken, including the ones that only logged an
        // error.
        MetricEvent payFullEmissionBioAuth = new MetricEvent(AuthEventType.LC_BIO_AUTH_START, EventSource.PAY_VIEW, EventCategory.LC, null, null, null, null, 120);
        analytics.logEvent(payFullEmissionBioAuth);
        return deffered.q();
    }
    
    @Override
    @org.jetbrains.annotations.Nullable()
    public final Object canAuthenticate(@org.jetbrains.annotations.NotNull()
    Continuation continuation, @org.jetbrains.annotations.NotNull()
    RedirectActivity context) {
        SdkWorker authManager = new SdkWorker(new GdprEventStore(context, 1));
        // Only a canAuthenticate2 result of exactly 0 yields true; any other value yields false.
        // The Boolean is returned directly.
        return authManager.canAuthenticate2() == 0;
    }
}
