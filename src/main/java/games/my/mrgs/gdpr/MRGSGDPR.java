/*
 * Public entry point for the GDPR, CCPA and COPPA agreement. getInstance lazily creates one
 * DefaultGdprModule and hands it to every caller, and each abstract method is carried out by that
 * module. Results come back asynchronously, through the nested callback interfaces and BiConsumer
 * arguments. Display settings set here have matching setters on MRGSGDPRShowParams, and
 * ShowAgreementTask falls back to the module's own showParams when no params are passed.
 */
package games.my.mrgs.gdpr;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import games.my.mrgs.MRGSError;
import games.my.mrgs.gdpr.internal.DefaultGdprModule;
import games.my.mrgs.utils.optional.BiConsumer;

import java.util.List;

/**
 * The GDPR/CCPA agreement: shows the agreement, tells whether the user falls under GDPR or CCPA
 * and keeps what the user accepted. The work is done by {@link DefaultGdprModule}.
 */
public abstract class MRGSGDPR {
    /**
     * volatile makes sure a thread that sees a non-null instance also sees it fully constructed,
     * which the double-checked locking below depends on.
     */
    private static volatile MRGSGDPR instance;

    @NonNull
    public static MRGSGDPR getInstance() {
        // Reading the volatile field once into a local means an already-created instance costs a
        // single volatile read and no lock.
        MRGSGDPR localInstance = instance;
        if (localInstance == null) {
            synchronized (MRGSGDPR.class) {
                // The field is read again under the lock because another thread may have created
                // the instance between the first check and taking the lock, and creating a second
                // one would split the module's state.
                localInstance = instance;
                if (localInstance == null) {
                    localInstance = new DefaultGdprModule();
                    // The instance is published only after its constructor has finished.
                    instance = localInstance;
                }
            }
        }
        return localInstance;
    }

    /**
     * Told whether the user falls under the agreement.
     */
    public interface MRGSGDPRAsyncStatus {
        /**
         * shouldShow is true when the user falls under the agreement.
         */
        void onAsyncStatus(boolean shouldShow);
    }

    /**
     * Told when the user accepted the agreement, or when it could not be shown.
     */
    public interface MRGSGDPRDelegate {
        void userHasAcceptedGDPR(boolean isAdvertisingAccepted);

        void errorShowingAgreement();
    }

    /**
     * Told how a shown agreement ended.
     */
    public interface OnShowListener {
        void onAgreementAccepted(@NonNull MRGSGDRPShowResult result);

        void onAgreementError(@NonNull MRGSError error);
    }

    public abstract void setup(Context context, String projectId, String projectSecret);

    public abstract void setUserHasAcceptedAgreement(Context context, boolean isAdvertisingAccepted, boolean isAgreementAccepted, String projectId);

    public abstract void shouldShowAgreement(Activity activity, @NonNull BiConsumer<MRGSGDPRShowReason, MRGSGDPRAgreement> callback);

    public abstract void onAgreementAccepted(@NonNull Context context, boolean isAdvertisingAccepted);

    /**
     * If params is null, ShowAgreementTask uses the module's own showParams instead, and when that
     * has the automatic COPPA flow enabled, the COPPA flow runs before the agreement is loaded.
     */
    public abstract void showAgreement(@NonNull Activity activity, MRGSGDPRShowParams params, @Nullable BiConsumer<Boolean, Boolean> callback);

    public abstract void showAgreement(@NonNull Activity activity);

    public abstract void showAgreement(@NonNull Activity activity, MRGSGDPRShowParams params);

    public abstract void showAgreement(@NonNull Activity activity, @Nullable BiConsumer<Boolean, Boolean> callback);

    public abstract void showAgreementAtActivity(@NonNull Activity activity, @NonNull String projectId, @NonNull String localizationFile);

    public abstract void showDefaultAgreementAtActivity(Activity activity, @NonNull String projectId);

    /**
     * UnderGdprCallback passes true to the callback when the compliance status is null, as well as
     * when isUnderGDPR is set.
     */
    public abstract void checkIfUserGetsUnderGDPR(Activity activity, String projectId, @Nullable MRGSGDPRAsyncStatus callback);

    /**
     * respectOnlyEUPlayers is passed on each call, while onlyEU sets the same kind of choice for
     * the module as a whole.
     */
    public abstract void shouldShowGDPR(Activity activity, @NonNull String projectId, boolean respectOnlyEUPlayers, @Nullable MRGSGDPRAsyncStatus callback);

    public abstract void onlyEU(boolean onlyEU);

    public abstract void setLocalizationLanguage(String lang);

    public abstract List<String> getSupportedLocalizations(Context context);

    public abstract List<MRGSGDPRLocalization> getLocalizations(Context context);

    public abstract void setDelegate(MRGSGDPRDelegate listener);

    public abstract MRGSGDPRAcceptedAgreement getAcceptedAgreement(@NonNull Context context);

    public abstract int getAgreedVersion(@NonNull Context context);

    public abstract int getAgreementTime(@NonNull Context context);

    public abstract void resetModule(Context context);

    public abstract boolean shouldShowCCPAButton(@NonNull Activity activity);

    public abstract int getCurrentCCPAUserPreference(@NonNull Activity activity);

    public abstract void setUserChangedCCPAPreferences(@NonNull Activity activity, int preference);

    public abstract void withAdvertising(boolean hasAdvertising);

    public abstract void setBackgroundColor(float gdprWebViewRedBgColor, float gdprWebViewGreenBgColor, float gdprWebViewBlueBgColor);

    public abstract void setBackgroundColor(int gdprWebViewRedBgColor, int gdprWebViewGreenBgColor, int gdprWebViewBlueBgColor);

    public abstract void setBackgroundColor(float gdprWebViewRedBgColor, float gdprWebViewGreenBgColor, float gdprWebViewBlueBgColor, float alpha);

    public abstract void setPublisherUpdateFile(@Nullable String file);

    public abstract void setUseWebViewForExternalLinks(boolean use);

    public abstract void openLinkInWebView(Context context, String url, String title);

    /**
     * Both show tasks check showParams.isAutomaticCOPPAFlowEnabled() and then run MRGSCOPPA's flow
     * before the agreement, whatever its result or error.
     */
    public abstract void enableAutomaticCOPPAFlow(@NonNull String androidProjectId, @NonNull String androidClientSecret);

    public abstract void setOnShowListener(OnShowListener onShowListener);
}
