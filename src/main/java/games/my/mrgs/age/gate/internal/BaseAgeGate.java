package games.my.mrgs.age.gate.internal;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import app.dispatch3.FactoryProvider;
import app.dispatch3.SupplierDispatcher;

import games.my.mrgs.MRGSPlatform;
import games.my.mrgs.age.gate.MRGSAgeGate;
import games.my.mrgs.age.gate.MRGSAgeGateConfig;
import games.my.mrgs.age.gate.MRGSAgeGateErrors;
import games.my.mrgs.age.gate.internal.exceptions.MRGSAgeGateException;
import games.my.mrgs.gdpr.MRGSGDPR;
import games.my.mrgs.gdpr.internal.DefaultGdprModule;
import games.my.mrgs.internal.utils.PreconditionsKtKt;
import games.my.mrgs.utils.optional.BiConsumer;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.b0_2;

/**
 * Shared behaviour for platform gates. setUp stores credentials and sets up GDPR, and
 * requestAgeRange launches a coroutine. Subclasses supply the platform, the tag and
 * requestAgeRangeSuspend.
 */
public abstract class BaseAgeGate extends MRGSAgeGate {

    public final jf.h_2 scope;
    public BaseAgeGate() {
        SupplierDispatcher provider = new SupplierDispatcher(this, 2);
        this.scope = kotlin.LazyKt.lazy(provider);
    }

    @NonNull
    public abstract String getPackageName();

    public abstract Object requestAgeRangeSuspend(Context context, mf.a_2 continuation);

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
        // Null arguments fail on the caller's thread, before anything is logged or launched.
        context.getClass();
        callback.getClass();
        String logTag = this.getTag();
        String message = "[" + logTag + "] #requestAgeRange";
        Log.d("MRGService", message);
        kotlinx.coroutines.a0_2 coroutineScope = (kotlinx.coroutines.a0_2) this.scope.getValue();
        BaseAgeGate$requestAgeRange$1 block = new BaseAgeGate$requestAgeRange$1(context, this, callback, null);
        // Returns at once. The result reaches the callback from the launched block.
        b0_2.B(coroutineScope, null, null, block, 3);
    }

    @Override
    public final void setUp(@NonNull Context context, @NonNull String projectId, @NonNull String projectSecret) {
        context.getClass();
        projectId.getClass();
        projectSecret.getClass();
        Context resolvedContext;
        // The application context is preferred. The given context is used only when
        // getApplicationContext() returns null.
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            resolvedContext = appContext;
        } else {
            resolvedContext = context;
        }
        // Empty values are rejected before anything is stored, so a failed setUp leaves earlier
        // credentials in place.
        PreconditionsKtKt.requireNotEmpty(projectId, new FactoryProvider(21));
        PreconditionsKtKt.requireNotEmpty(projectSecret, new FactoryProvider(22));
        Log.d("MRGService",
                "[MRGSAgeGate] #setUp: projectId=" + projectId + ", projectSecret=" + kotlin.text.a0_2.I(4, projectSecret) + "....");
        // Credentials are global. setUp on any gate affects every gate, and the last call wins.
        AgeGateStore.projectId = projectId;
        AgeGateStore.projectSecret = projectSecret;
        MRGSGDPR.getInstance().setup(resolvedContext, projectId, projectSecret);
    }

    /**
     * When remoteConfigBefore is false, the agreement is read from the repository. When it is
     * true, it is loaded through loadAgreement, and the call suspends until
     * GdprMetricReporter#accept resumes the continuation.
     */
    public static final Object requestAgeRangeFromGdpr(BaseAgeGate gate, Context context, boolean remoteConfigBefore, mf.a_2 continuation) {
        try {
            gate.getClass();
            MRGSGDPR gdpr = MRGSGDPR.getInstance();
            gdpr.getClass();
            DefaultGdprModule module = (DefaultGdprModule) gdpr;
            if (!remoteConfigBefore) {
                context.getClass();
                return module.repository.getAgreement(context);
            }
            String projectId = AgeGateStore.projectId;
            // BEFORE mode needs the projectId from setUp. Without it the call fails with
            // INVALID_PARAMS.
            if (projectId != null && projectId.length() != 0) {
                mf.d_2 safeCont = new mf.d_2(kotlin.coroutines.intrinsics.a_2.b(continuation));
                GdprMetricReporter adapter = new GdprMetricReporter(safeCont);
                module.loadAgreement(context, projectId, adapter);
                Object result = safeCont.b();
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            MRGSAgeGateErrors errors = MRGSAgeGateErrors.INVALID_PARAMS;
            int code = errors.getCode();
            String message = "Invalid condition: MRGSAgeGateConfig#remoteConfig is BEFORE, but MRGSAgeGate#setUp has never been called.";
            MRGSAgeGateException exception = new MRGSAgeGateException(code, message);
            throw exception;
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, propagates unchanged without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the original throwable without wrapping checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
