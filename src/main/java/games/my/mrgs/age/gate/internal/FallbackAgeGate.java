/*
 * Gate for platforms without their own implementation: every request fails with
 * NOT_SUPPORTED_PLATFORM, and setUp keeps nothing.
 */
package games.my.mrgs.age.gate.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import games.my.mrgs.MRGSError;
import games.my.mrgs.age.gate.MRGSAgeGate;
import games.my.mrgs.age.gate.MRGSAgeGateErrors;
import games.my.mrgs.age.gate.MRGSAgeGateConfig;
import games.my.mrgs.internal.utils.ThreadUtils;
import games.my.mrgs.utils.optional.BiConsumer;

public final class FallbackAgeGate extends MRGSAgeGate {

    public FallbackAgeGate() {}

    @Override
    @NonNull
    public final MRGSAgeGateConfig getConfig() {
        return AgeGateStore.config;
    }

    @Override
    public final void requestAgeRange(@NonNull Context context, @NonNull BiConsumer callback) {
        context.getClass();
        callback.getClass();
        // The callback runs on the UI thread with a null response and an MRGSError carrying that
        // error's code and message.
        ThreadUtils.runOnUiThread(() -> callback.accept(null, new MRGSError(
                MRGSAgeGateErrors.NOT_SUPPORTED_PLATFORM.getCode(), MRGSAgeGateErrors.NOT_SUPPORTED_PLATFORM.getMessage())));
    }

    @Override
    public final void setUp(@NonNull Context context, @NonNull String projectId, @NonNull String projectSecret) {
        // Only checks the arguments for null; no credentials are stored and GDPR is not set up.
        context.getClass();
        projectId.getClass();
        projectSecret.getClass();
    }
}
