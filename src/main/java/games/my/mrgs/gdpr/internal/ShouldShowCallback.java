/*
 * Decides, once compliance info arrives, whether the agreement screen should be shown, and reports
 * a show reason with an agreement to the callback. A user who has never accepted gets INITIAL with
 * an agreement built from cached compliance, unless gdprOnly is set and the region is known to be
 * outside GDPR and PIPA. A returning user is checked for a publisher change first, then for a
 * version change.
 */
package games.my.mrgs.gdpr.internal;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import games.my.mrgs.gdpr.MRGSGDPRAgreement;
import games.my.mrgs.gdpr.MRGSGDPRShowReason;
import games.my.mrgs.utils.optional.BiConsumer;
import games.my.mrgs.utils.optional.Consumer;

import org.json.JSONObject;

public final class ShouldShowCallback implements Consumer<ComplianceInfo> {

    private static final String LOG_TAG = "MRGSGDPR";

    @NonNull
    public final DefaultGdprModule manager;
    @NonNull
    public final Context context;
    /**
     * When true, a first-time user outside GDPR and PIPA gets NONE. When false, every first-time
     * user gets INITIAL regardless of region.
     */
    public final boolean gdprOnly;
    @NonNull
    public final BiConsumer<MRGSGDPRShowReason, MRGSGDPRAgreement> callback;

    public ShouldShowCallback(@NonNull DefaultGdprModule manager,
                              @NonNull Context context,
                              @NonNull BiConsumer<MRGSGDPRShowReason, MRGSGDPRAgreement> callback,
                              boolean gdprOnly) {
        this.manager = manager;
        this.context = context;
        this.callback = callback;
        this.gdprOnly = gdprOnly;
    }

    @Override
    public void accept(ComplianceInfo result) {
        ComplianceCenter repository = manager.repository;
        // An agreed version of 1 or more means some agreement was accepted earlier. Anything below
        // 1, such as 0, is treated as never accepted.
        if (repository.getAgreedVersion(context) >= 1) {
            Log.d(LOG_TAG, "#shouldShowInternal user has accepted agreement.");
        } else {
            Log.d(LOG_TAG, "#shouldShowInternal user has never accepted agreements.");
            // The first-time agreement comes from cached compliance, not from result. With nothing
            // cached, an empty JSON yields the defaults: version 1, time 0 and an empty publisher.
            ComplianceInfo latest = repository.getLatestCompliance(context);
            if (latest == null) latest = new ComplianceInfo(new JSONObject());
            MRGSGDPRAgreement agreement = new AgreementImpl(latest);
            if (gdprOnly) {
                // A null result means neither the network nor the cache had data. It counts as
                // possibly regulated, so the screen is shown rather than skipped.
                if (result == null || result.isUnderGDPR || result.isUnderPIPA) {
                    Log.d(LOG_TAG, "#shouldShowInternal under GDPR return: INITIAL, agreement: " + agreement);
                    callback.accept(MRGSGDPRShowReason.INITIAL, agreement);
                } else {
                    Log.d(LOG_TAG, "#shouldShowInternal return: NONE, agreement: " + agreement);
                    callback.accept(MRGSGDPRShowReason.NONE, agreement);
                }
            } else {
                Log.d(LOG_TAG, "#shouldShowInternal with ignore EU return: INITIAL, agreement: " + agreement);
                callback.accept(MRGSGDPRShowReason.INITIAL, agreement);
            }
            // Returning here keeps a first-time user from ever reaching the publisher and version
            // update checks below.
            return;
        }
        // For a returning user with no compliance info at all, nothing is shown and the agreement
        // passed is null.
        if (result == null) {
            callback.accept(MRGSGDPRShowReason.NONE, null);
            Log.d(LOG_TAG, "#shouldShowInternal return: NONE");
            return;
        }
        MRGSGDPRAgreement agreement = new AgreementImpl(result);
        // The publisher check runs before the version check, so when both changed only
        // PUBLISHER_UPDATE is reported. Both checks ask the repository; result only supplies the
        // agreement.
        if (repository.hasNewPublisher(context)) {
            Log.d(LOG_TAG, "#shouldShowInternal return: PUBLISHER_UPDATE, agreement: " + agreement);
            callback.accept(MRGSGDPRShowReason.PUBLISHER_UPDATE, agreement);
            return;
        }
        if (repository.hasNewAgreementVersion(context)) {
            callback.accept(MRGSGDPRShowReason.VERSION_UPDATE, agreement);
            Log.d(LOG_TAG, "#shouldShowInternal return: VERSION_UPDATE, agreement: " + agreement);
            return;
        }
        // This NONE carries a null agreement, unlike the first-time NONE branch, which passes one
        // built from the cache.
        callback.accept(MRGSGDPRShowReason.NONE, null);
        Log.d(LOG_TAG, "#shouldShowInternal return: NONE");
    }
}
