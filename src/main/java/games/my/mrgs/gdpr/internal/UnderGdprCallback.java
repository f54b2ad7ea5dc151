package games.my.mrgs.gdpr.internal;

import android.util.Log;

import games.my.mrgs.gdpr.MRGSGDPR;
import games.my.mrgs.utils.optional.Consumer;

/**
 * checkIfUserGetsUnderGDPR's answer (app/dispatch3/MultiListener kind 4).
 */
public final class UnderGdprCallback implements Consumer<ComplianceInfo> {
    public final MRGSGDPR.MRGSGDPRAsyncStatus callback;

    public UnderGdprCallback(MRGSGDPR.MRGSGDPRAsyncStatus callback) {
        this.callback = callback;
    }

    @Override
    public void accept(ComplianceInfo status) {
        Log.d("MRGSGDPR", "#checkIfUserGetsUnderGDPR result: " + status);
        // A null status counts as true, the same as isUnderGDPR being true.
        callback.onAsyncStatus(status == null || status.isUnderGDPR);
    }
}
