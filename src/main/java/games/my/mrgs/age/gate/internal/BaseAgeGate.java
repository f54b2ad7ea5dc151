/*
 * Shared base for the store-specific gates, which supply platform, package name, tag and the
 * suspending request. setUp records the credentials and sets up GDPR. requestAgeRange starts a
 * coroutine that runs requestAgeRangeRoutine with this gate and the callback. setUp should run
 * first, since AgeGateStore.logEvent sends nothing until credentials are stored.
 */
package games.my.mrgs.age.gate.internal;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;


import games.my.mrgs.MRGSPlatform;
import games.my.mrgs.age.gate.MRGSAgeGate;
import games.my.mrgs.age.gate.MRGSAgeGateConfig;
import games.my.mrgs.age.gate.MRGSAgeGateErrors;
import games.my.mrgs.age.gate.internal.exceptions.MRGSAgeGateException;
import games.my.mrgs.gdpr.MRGSGDPR;
import games.my.mrgs.gdpr.internal.DefaultGdprModule;
import games.my.mrgs.internal.utils.PreconditionsKtKt;
import games.my.mrgs.utils.optional.BiConsumer;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class BaseAgeGate extends MRGSAgeGate {

    /**
     * Created on first request; the SupervisorJob keeps one failed request from cancelling the
     * scope and the requests after it.
     */
    public final kotlin.Lazy scope;
    public BaseAgeGate() {
        this.scope = kotlin.LazyKt.lazy(() -> CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault())));
    }

    @NonNull
    public abstract String getPackageName();

    public abstract Object requestAgeRangeSuspend(Context context, kotlin.coroutines.Continuation continuation);

    @NonNull
    public abstract String getTag();

    @NonNull
    public abstract MRGSPlatform getPlatform();

    @Override
    @NonNull
    public final MRGSAgeGateConfig getConfig() {
        return AgeGateStore.config;
    }

    @Override
    public final void requestAgeRange(@NonNull Context context, @NonNull BiConsumer callback) {
        context.getClass();
        callback.getClass();
        String logTag = this.getTag();
        String message = "[" + logTag + "] #requestAgeRange";
        Log.d("MRGService", message);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope.getValue();
        // Returns at once; the result reaches the callback from the launched coroutine.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> RequestAgeRangeRoutineKt.requestAgeRangeRoutine(context, this, callback, cont));
    }

    @Override
    public final void setUp(@NonNull Context context, @NonNull String projectId, @NonNull String projectSecret) {
        context.getClass();
        projectId.getClass();
        projectSecret.getClass();
        Context resolvedContext;
        // GDPR setup receives the application context when one is returned, otherwise the context
        // that was passed in.
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            resolvedContext = appContext;
        } else {
            resolvedContext = context;
        }
        // Both values go through requireNotEmpty before they are stored or passed on.
        PreconditionsKtKt.requireNotEmpty(projectId, () -> "projectId cannot be null or empty");
        PreconditionsKtKt.requireNotEmpty(projectSecret, () -> "projectSecret cannot be null or empty");
        // Only the first four characters of the secret are logged, so "abcdef12" appears as
        // "abcd....".
        Log.d("MRGService",
                "[MRGSAgeGate] #setUp: projectId=" + projectId + ", projectSecret=" + kotlin.text.StringsKt.take(projectSecret, 4) + "....");
        // Stored statically, so the credentials are shared by every gate and the latest setUp call
        // wins.
        AgeGateStore.projectId = projectId;
        AgeGateStore.projectSecret = projectSecret;
        MRGSGDPR.getInstance().setup(resolvedContext, projectId, projectSecret);
    }
}
