/*
 * Adapts two unrelated callbacks to one Function1 type, choosing the behavior from the kind passed
 * at construction.
 */
package mediation.interstitial;

import android.view.View;

import com.quarilin.ads.mediation.interstitial.MediatedInterstitial;

import kotlin.jvm.functions.Function1;

import yads.MediationResult;
import yads.ViewVisibility;

public final class DispatchingFunction1 implements Function1 {
    public final int kind;
    public final Object target;

    public DispatchingFunction1(Object target, int outerId) {
        this.kind = outerId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kind 0 treats target as a MediatedInterstitial and arg as a MediationResult; any other
        // kind treats target as a View and arg as a boxed Double, so a mismatched pair throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return MediatedInterstitial.onResult((MediatedInterstitial) target, (MediationResult) arg);
            default:
                return ViewVisibility.apply((View) target, ((Double) arg).doubleValue());
        }
    }
}
