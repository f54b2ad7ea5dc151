/*
 * Amazon gate: supplies BaseAgeGate with its platform, package name and log tag, and performs the
 * request through requestAgeRangeAmazon.
 */
package games.my.mrgs.age.gate.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import games.my.mrgs.MRGSPlatform;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class AmazonAgeGate extends BaseAgeGate {

    public final MRGSPlatform platform = MRGSPlatform.AMAZON;
    public final String packageName = "com.amazon";
    public final String tag = "MRGSAmazonAgeGate";

    @Override
    @NonNull
    public MRGSPlatform getPlatform() {
        return this.platform;
    }

    @Override
    @NonNull
    public String getPackageName() {
        return this.packageName;
    }

    @Override
    @NonNull
    public String getTag() {
        return this.tag;
    }

    @Override
    public Object requestAgeRangeSuspend(Context context, kotlin.coroutines.Continuation continuation) {
        // withContext moves the call onto the IO dispatcher and suspends the caller until it
        // returns, so blocking work there stays off the default threads of the gate's scope.
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, cont) -> AmazonAgeGateRequestAgeRangeKt.requestAgeRangeAmazon(context, cont), continuation);
    }
}
