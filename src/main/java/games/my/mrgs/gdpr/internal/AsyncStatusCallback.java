/*
 * Adapts a show-reason and agreement callback to the boolean MRGSGDPRAsyncStatus listener: it logs
 * both values and reports only whether the screen is needed.
 */
package games.my.mrgs.gdpr.internal;

import android.util.Log;

import androidx.annotation.NonNull;

import games.my.mrgs.gdpr.MRGSGDPR;
import games.my.mrgs.gdpr.MRGSGDPRAgreement;
import games.my.mrgs.gdpr.MRGSGDPRShowReason;
import games.my.mrgs.utils.optional.BiConsumer;

public final class AsyncStatusCallback implements BiConsumer<MRGSGDPRShowReason, MRGSGDPRAgreement> {

    private static final String LOG_TAG = "MRGSGDPR";

    @NonNull
    public final MRGSGDPR.MRGSGDPRAsyncStatus status;

    public AsyncStatusCallback(@NonNull MRGSGDPR.MRGSGDPRAsyncStatus status) {
        this.status = status;
    }

    @Override
    public final void accept(MRGSGDPRShowReason reason, MRGSGDPRAgreement agreement) {
        Log.d(LOG_TAG,"#shouldShowGDPR: reason - " + reason + ", agreement - " + agreement);
        // Any reason other than NONE, such as INITIAL, PUBLISHER_UPDATE or VERSION_UPDATE, becomes
        // true. The agreement is only logged and never passed on.
        status.onAsyncStatus(reason != MRGSGDPRShowReason.NONE);
    }
}
