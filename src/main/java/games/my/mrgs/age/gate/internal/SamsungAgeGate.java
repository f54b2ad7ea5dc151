/*
 * Samsung gate: supplies BaseAgeGate with its platform, package name and log tag, and performs the
 * request through requestAgeRangeFromSamsung.
 */
package games.my.mrgs.age.gate.internal;

import android.content.Context;

import games.my.mrgs.MRGSPlatform;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class SamsungAgeGate extends BaseAgeGate {

    public final MRGSPlatform platform = MRGSPlatform.SAMSUNG;
    public final String packageName = "com.samsung";
    public final String tag = "MRGSSamsungAgeGate";
    public SamsungAgeGate() {}

    @Override
    public MRGSPlatform getPlatform() {
        return platform;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public Object requestAgeRangeSuspend(Context context, kotlin.coroutines.Continuation continuation) {
        // The call runs on the IO dispatcher and the caller suspends until it finishes, so a
        // blocking request does not occupy the gate's default-dispatcher scope.
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, cont) -> SamsungAgeGateRequestAgeRangeKt.requestAgeRangeFromSamsung(context, cont), continuation);
    }
}
