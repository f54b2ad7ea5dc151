/*
 * Google Play gate: supplies BaseAgeGate with its platform constants and runs the request through
 * requestAgeRangeFromGoogle on the IO dispatcher. It creates one AgeSignalsManager on demand from
 * the first context it is given.
 */
package games.my.mrgs.age.gate.internal;

import android.content.Context;

import com.google.android.play.agesignals.AgeSignalsManager;
import com.google.android.play.agesignals.AgeSignalsManagerFactory;

import games.my.mrgs.MRGSPlatform;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class GoogleAgeGate extends BaseAgeGate {

    public final MRGSPlatform platform = MRGSPlatform.ANDROID;
    public final String packageName = "com.google";
    public final String tag = "MRGSGoogleAgeGate";
    /**
     * Null until getAgeSignalsManager first runs; later calls reuse it whatever context they pass.
     */
    public AgeSignalsManager ageSignalsManager;
    public GoogleAgeGate() {}

    @Override
    public MRGSPlatform getPlatform() {
        return this.platform;
    }

    @Override
    public String getPackageName() {
        return this.packageName;
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public Object requestAgeRangeSuspend(Context context, kotlin.coroutines.Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, cont) -> GoogleAgeGateRequestAgeRangeKt.requestAgeRangeFromGoogle(this, context, cont), continuation);
    }

    public final AgeSignalsManager getAgeSignalsManager(Context context) {
        AgeSignalsManager manager;
        context.getClass();
        manager = this.ageSignalsManager;
        // Checks again inside the lock so two threads that both passed the first check still
        // create only one manager.
        if (manager == null) {
            synchronized (this) {
                manager = this.ageSignalsManager;
                if (manager == null) {
                    manager = this.ageSignalsManager = AgeSignalsManagerFactory.create(context);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        manager.getClass();
        return manager;
    }
}
