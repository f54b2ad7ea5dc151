/*
 * Implements the GDPR, CCPA and COPPA consent module. setup stores the project id, initializes
 * project configuration, the SDK bridge and COPPA, and then asks the ComplianceCenter repository
 * for compliance info. Agreement queries and display go through loadAgreement, which passes the
 * repository result to a callback object built around this instance, such as ShouldShowCallback,
 * UnderGdprCallback or AgreementShower. Display options collect in the shared showParams, and the
 * setupDone flag gates shouldShowAgreement, onAgreementAccepted and showAgreement. CCPA preference
 * handling and resetModule read and clear named SharedPreferences files directly.
 */
package games.my.mrgs.gdpr.internal;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sdk.SdkBridge;

import fingerprint.collect.PipelineFunctions;

import games.my.mrgs.MRGSError;
import games.my.mrgs.coppa.MRGSCOPPA;
import games.my.mrgs.gdpr.MRGSGDPR;
import games.my.mrgs.gdpr.MRGSGDPRAcceptedAgreement;
import games.my.mrgs.gdpr.MRGSGDPRAgreement;
import games.my.mrgs.gdpr.MRGSGDPRLocalization;
import games.my.mrgs.gdpr.MRGSGDPRShowParams;
import games.my.mrgs.gdpr.MRGSGDPRShowReason;
import games.my.mrgs.internal.ProjectConfigurator;
import games.my.mrgs.internal.utils.ThreadUtils;
import games.my.mrgs.utils.optional.BiConsumer;
import games.my.mrgs.utils.optional.Consumer;

import settings.TimeoutPolicy;
import gdpr.GdprEventManager;
import coppa.CoppaImpl;
import coppa.CoppaStorage;
import appcontext.ContextHolder;
import storage.PrefsEditor;
import util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

public final class DefaultGdprModule extends MRGSGDPR {

    /**
     * Set by setPublisherUpdateFile, even when it is given null. It tells
     * showAgreementWithLocalization to keep the configured publisher file instead of reusing the
     * agreement file.
     */
    public boolean publisherUpdateFileSet;

    /**
     * Receives show results and errors. Both setDelegate and setOnShowListener replace it, so
     * whichever is called last wins.
     */
    public OnShowListener onShowListener;

    /**
     * Default EU-only setting used by shouldShowAgreement and showAgreementWithLocalization.
     * shouldShowGDPR takes its own flag instead.
     */
    public boolean euOnly;

    /**
     * Language code used to pick a localization. It is never null or empty after
     * setLocalizationLanguage, which falls back to en.
     */
    public String localizationLanguage;
    /**
     * Written by setup, setUserHasAcceptedAgreement and showAgreementWithLocalization, and each
     * later write replaces the earlier one. It stays null until one of them runs.
     */
    public String projectId;

    public final MRGSGDPRShowParams showParams;
    public final GdprEventManager agreementStore;
    /**
     * Stays false until the first setup with valid arguments has run. Methods that depend on
     * projectId check it.
     */
    public final AtomicBoolean setupDone;
    public final ComplianceCenter repository;

    public DefaultGdprModule() {
        this.euOnly = true;
        this.localizationLanguage = "en";
        this.setupDone = new AtomicBoolean();
        this.showParams = new MRGSGDPRShowParams();
        this.agreementStore = new GdprEventManager();
        // The repository shares agreementStore with this module.
        this.repository = new ComplianceCenter(new TimeoutPolicy(24), agreementStore);
    }

    public void loadAgreement(@NonNull Context context, @NonNull String projectId, @Nullable Consumer<ComplianceInfo> callback) {
        // ComplianceFunction wraps the optional callback together with this module and the
        // context, so the repository always gets a non-null handler even when callback is null.
        repository.update(context, projectId, new ComplianceFunction(this, context, callback));
    }

    @Override
    public void setup(Context context, String projectId, String projectSecret) {
        // The arguments are validated before setupDone is checked, so empty values are rejected
        // even after setup has already run.
        if (projectId.length() == 0) {
            PipelineFunctions.throwIllegalArgument("ProjectId cannot be null or empty");
            return;
        }
        if (projectSecret.length() == 0) {
            PipelineFunctions.throwIllegalArgument("ProjectSecret cannot be null or empty");
            return;
        }

        // Only the first valid call initializes. projectId is stored before the load is requested,
        // and setupDone is set last.
        if (!setupDone.get()) {
            this.projectId = projectId;
            ProjectConfigurator.setUp(context);
            // Makes sure the shared SDK bridge exists before the agreement is loaded.
            SdkBridge.getInstance(context);
            MRGSCOPPA.getInstance().setUp(projectId, projectSecret);
            // No callback is passed, so this load only refreshes the repository.
            loadAgreement(context, projectId, null);
            setupDone.set(true);
        }
    }

    @Override
    public void setUserHasAcceptedAgreement(Context context, boolean isAdvertisingAccepted, boolean isAgreementAccepted, String projectId) {
        this.projectId = projectId;
        // A declined agreement is not stored, but projectId has already been replaced.
        if (isAgreementAccepted) {
            repository.acceptAgreement(context, projectId, isAdvertisingAccepted);
        }
    }

    @Override
    public void shouldShowAgreement(Activity activity, @NonNull BiConsumer<MRGSGDPRShowReason, MRGSGDPRAgreement> callback) {
        if (setupDone.get()) {
            // Uses the module-wide euOnly flag, unlike shouldShowGDPR.
            loadAgreement(activity, projectId, new ShouldShowCallback(this, activity, callback, euOnly));
        } else {
            PipelineFunctions.throwIllegalState("Setup must be called before call this method");
        }
    }

    @Override
    public void onAgreementAccepted(@NonNull Context context, boolean isAdvertisingAccepted) {
        if (setupDone.get()) {
            repository.acceptAgreement(context, projectId, isAdvertisingAccepted);
        } else {
            PipelineFunctions.throwIllegalState("Setup must be called before call this method");
        }
    }

    @Override
    public void showAgreement(@NonNull Activity activity, MRGSGDPRShowParams params, @Nullable BiConsumer<Boolean, Boolean> callback) {
        if (setupDone.get()) {
            // The dialog task is posted to the UI thread, so this may be called from any thread.
            // params and callback may be null, as the overloads below pass them.
            ThreadUtils.runOnUiThread(
                    new ShowAgreementTask(params, this, activity, callback));
        } else {
            PipelineFunctions.throwIllegalState("Setup must be called before call this method");
        }
    }

    @Override
    public void showAgreement(@NonNull Activity activity) {
        showAgreement(activity, null, null);
    }

    @Override
    public void showAgreement(@NonNull Activity activity, MRGSGDPRShowParams params) {
        showAgreement(activity, params, null);
    }

    @Override
    public void showAgreement(@NonNull Activity activity, @Nullable BiConsumer<Boolean, Boolean> callback) {
        showAgreement(activity, null, callback);
    }

    @Override
    public void showAgreementAtActivity(@NonNull Activity activity, @NonNull String projectId, @NonNull String localizationFile) {
        ProjectConfigurator.setUp(activity);
        // Unlike showAgreement, this path does not check setupDone.
        ThreadUtils.runOnUiThread(
                new ShowAtActivityTask(this, activity, projectId, localizationFile));
    }

    @Override
    public void showDefaultAgreementAtActivity(Activity activity, @NonNull String projectId) {
        if (activity != null) {
            ProjectConfigurator.setUp(activity);
            showAgreementAtActivity(activity, projectId, "");
        } else {
            Log.e("MRGSGDPR", "showDefaultAgreementAtActivity failed, cause: Activity cannot be null");
            // The error reaches a listener only when one is set. Otherwise it is only logged.
            if (this.onShowListener != null) {
                this.onShowListener.onAgreementError(new MRGSError(-1, "Activity cannot be null"));
            }
        }
    }

    @Override
    public void checkIfUserGetsUnderGDPR(Activity activity, String projectId, @Nullable MRGSGDPRAsyncStatus callback) {
        ProjectConfigurator.setUp(activity);
        // Invalid input is only logged and the callback is never invoked. With a null callback
        // nothing is loaded.
        if (activity != null && projectId != null && projectId.length() != 0) {
            SdkBridge.getInstance(activity);
            if (callback != null) {
                loadAgreement(activity, projectId, new UnderGdprCallback(callback));
            }
        } else {
            Log.d("MRGSGDPR", "#checkIfUserGetsUnderGDPR failed, cause: activity - " + activity + ", project - " + projectId);
        }
    }

    @Override
    public void shouldShowGDPR(Activity activity, @NonNull String projectId, boolean respectOnlyEUPlayers, @Nullable MRGSGDPRAsyncStatus callback) {
        ProjectConfigurator.setUp(activity);
        SdkBridge.getInstance(activity);
        if (callback != null) {
            // AsyncStatusCallback adapts the status callback to the form ShouldShowCallback takes.
            // respectOnlyEUPlayers overrides euOnly for this call only.
            loadAgreement(activity, projectId, new ShouldShowCallback(this, activity, new AsyncStatusCallback(callback), respectOnlyEUPlayers));
        }
    }

    @Override
    public void onlyEU(boolean onlyEU) {
        this.euOnly = onlyEU;
    }

    @Override
    public void setLocalizationLanguage(String lang) {
        // Null or empty input falls back to en, the same value the constructor sets.
        this.localizationLanguage = (lang == null || lang.length() == 0) ? "en" : lang;
    }

    @Override
    public List<String> getSupportedLocalizations(Context context) {
        List<String> result = new ArrayList<>();
        // Built from getLocalizations, so a missing or unreadable asset gives an empty list.
        // Entries with an empty language code are skipped.
        for (MRGSGDPRLocalization localization : getLocalizations(context)) {
            String language = localization.getLanguage();
            if (language.length() > 0) {
                result.add(localization.getLanguage());
            }
        }
        return result;
    }

    @Override
    public List<MRGSGDPRLocalization> getLocalizations(Context context) {
        List<MRGSGDPRLocalization> localizations = new ArrayList<>();
        try {
            // If the asset can't be opened or the array can't be parsed, the failure is logged and
            // an empty list is returned.
            String jsonString = StringUtils.readText(context.getAssets().open("mrgsgdpr_langs.json"));
            if (jsonString.length() == 0) {
                // Thrown so that it reaches the outer catch, which logs an empty file the same way
                // as a missing one.
                throw new IllegalStateException("Localization json is empty.");
            }

            JSONArray localsJsonArray = new JSONArray(jsonString);
            for (int i = 0, count = localsJsonArray.length(); i < count; i++) {
                // Each entry is parsed on its own, so one malformed object is logged and skipped
                // without dropping the rest.
                try {
                    localizations.add(new MRGSGDPRLocalization(localsJsonArray.getJSONObject(i)));
                } catch (Exception e) {
                    Log.e("MRGSGDPR", "Couldn't parse localization, cause: " + e.getMessage(), e);
                }
            }
        } catch (Exception e) {
            Log.e("MRGSGDPR", "Couldn't open localizations: mrgsgdpr_langs.json", e);
        }
        return localizations;
    }

    public void showAgreementWithLocalization(Activity activity, String projectId, String agreement) {
        this.projectId = projectId;
        if (activity != null) {
            SdkBridge.getInstance(activity);
            Map<String, MRGSGDPRLocalization> langByCode = new HashMap<>();
            for (MRGSGDPRLocalization localization : getLocalizations(activity)) {
                // A later entry with the same language code replaces an earlier one.
                langByCode.put(localization.getLanguage(), localization);
            }

            MRGSGDPRLocalization localization = langByCode.get(localizationLanguage);
            // Falls back to en when the chosen language is absent. localization stays null if en
            // is missing too.
            if (localization == null) {
                localization = langByCode.get("en");
            }

            // Works on a copy so the agreement file never overwrites the shared showParams.
            // Example: with agreement "a.html" and no publisher file set, the initial, update and
            // publisher files all become "a.html".
            MRGSGDPRShowParams extraParams = showParams.copy();
            extraParams.setInitialAgreementFile(agreement);
            extraParams.setUpdateAgreementFile(agreement);
            extraParams.setPublisherUpdateFile(publisherUpdateFileSet ? showParams.getPublisherUpdateFile() : agreement);
            extraParams.setLocalization(localization);

            // Chains the show decision to the display. AgreementShower gets the copied params and
            // null in place of a callback.
            loadAgreement(activity, this.projectId, new ShouldShowCallback(this, activity, new AgreementShower(this, activity, null, extraParams), euOnly));
        } else {
            Log.e("MRGSGDPR", "showDefaultAgreementAtActivity failed, cause: Activity cannot be null");
            if (this.onShowListener != null) {
                this.onShowListener.onAgreementError(new MRGSError(-1, "Activity cannot be null"));
            }
        }
    }

    @Override
    public void setDelegate(MRGSGDPRDelegate listener) {
        if (listener != null) {
            // Wrapping the delegate lets it serve as onShowListener. This replaces any listener
            // set through setOnShowListener, and null clears it.
            this.onShowListener = new DelegateShowListener(listener);
        } else {
            this.onShowListener = null;
        }
    }

    @Override
    public MRGSGDPRAcceptedAgreement getAcceptedAgreement(@NonNull Context context) {
        return repository.getAcceptedAgreement(context);
    }

    @Override
    public int getAgreedVersion(@NonNull Context context) {
        return repository.getAgreedVersion(context);
    }

    @Override
    public int getAgreementTime(@NonNull Context context) {
        // The repository's server time is narrowed to int.
        return (int) repository.getServerTime(context);
    }

    @Override
    public void resetModule(Context context) {
        // Reads SdkBridge.instance directly instead of calling getInstance, so this relies on the
        // bridge having been created earlier.
        SdkBridge bridge = SdkBridge.instance;

        // Clears the CCPA preferences held under the bridge holder's context, then lets the bridge
        // resync them.
        SharedPreferences prefs = ((Context) ((ContextHolder) bridge.holder).context).getSharedPreferences("mrgsccpa", 0);
        PrefsEditor editor = new PrefsEditor(prefs);
        editor.clear();
        editor.apply();
        bridge.syncCcpaPreferences(context);

        MRGSCOPPA coppa = MRGSCOPPA.getInstance();
        // COPPA storage is cleared only when the instance is a CoppaImpl with a storage object.
        if (coppa instanceof CoppaImpl) {
            CoppaStorage storage = ((CoppaImpl) coppa).storage;
            if (storage != null) {
                storage.prefs().edit().clear().apply();
            }
        }

        // Last, the module's own GDPR preferences are cleared. In-memory state such as setupDone
        // and projectId is left as it is.
        SharedPreferences gdprPrefs = context.getSharedPreferences("mrgsgdpr", 0);
        gdprPrefs.edit().clear().apply();
    }

    @Override
    public boolean shouldShowCCPAButton(@NonNull Activity activity) {
        SdkBridge bridge = SdkBridge.getInstance(activity);
        // A stored user preference of 1 shows the button without looking at compliance info.
        // Otherwise the latest stored compliance decides, and no info means false.
        if (((Context) ((ContextHolder) bridge.holder).context).getSharedPreferences("mrgsccpa", 0)
                .getInt("ccpa_user_preference", 0) == 1) {
            return true;
        }
        ComplianceInfo info = ((DefaultGdprModule) MRGSGDPR.getInstance()).repository.getLatestCompliance((Context) bridge.appContext);
        return info != null && info.isUnderCCPA;
    }

    @Override
    public int getCurrentCCPAUserPreference(@NonNull Activity activity) {
        return ((Context) ((ContextHolder) SdkBridge.getInstance(activity).holder).context)
                .getSharedPreferences("mrgsccpa", 0)
                .getInt("ccpa_user_preference", 0);
    }

    @Override
    public void setUserChangedCCPAPreferences(@NonNull Activity activity, int preference) {
        SharedPreferences prefs = ((Context) ((ContextHolder) SdkBridge.getInstance(activity).holder).context)
                .getSharedPreferences("mrgsccpa", 0);
        PrefsEditor editor = new PrefsEditor(prefs);
        // Values outside 0..1 are stored as 0, so 2 or -1 both become 0. The bridge is resynced
        // after the write.
        editor.putInt("ccpa_user_preference", preference >= 0 && preference <= 1 ? preference : 0);
        editor.apply();
        SdkBridge.getInstance(activity).syncCcpaPreferences(activity);
    }

    @Override
    public void withAdvertising(boolean hasAdvertising) {
        showParams.withAdvertising(hasAdvertising);
    }

    @Override
    public void setBackgroundColor(float gdprWebViewRedBgColor, float gdprWebViewGreenBgColor, float gdprWebViewBlueBgColor) {
        // This overload fixes alpha at 1.0.
        showParams.setBackgroundColor(gdprWebViewRedBgColor, gdprWebViewGreenBgColor, gdprWebViewBlueBgColor, 1.0f);
    }

    @Override
    public void setBackgroundColor(int gdprWebViewRedBgColor, int gdprWebViewGreenBgColor, int gdprWebViewBlueBgColor) {
        showParams.setBackgroundColor(gdprWebViewRedBgColor, gdprWebViewGreenBgColor, gdprWebViewBlueBgColor);
    }

    @Override
    public void setBackgroundColor(float gdprWebViewRedBgColor, float gdprWebViewGreenBgColor, float gdprWebViewBlueBgColor, float alpha) {
        showParams.setBackgroundColor(gdprWebViewRedBgColor, gdprWebViewGreenBgColor, gdprWebViewBlueBgColor, alpha);
    }

    @Override
    public void setPublisherUpdateFile(@Nullable String file) {
        // Marks the publisher file as set even when file is null, so a null here also overrides
        // the agreement-file fallback in showAgreementWithLocalization.
        publisherUpdateFileSet = true;
        showParams.setPublisherUpdateFile(file);
    }

    @Override
    public void setUseWebViewForExternalLinks(boolean use) {
        showParams.setUseWebViewForExternalLinks(use);
    }

    @Override
    public void openLinkInWebView(Context context, String url, String title) {
        games.my.mrgs.gdpr.internal.ui.web.MRGSWebViewActivity.open(context, title, url);
    }

    @Override
    public void enableAutomaticCOPPAFlow(@NonNull String androidProjectId, @NonNull String androidClientSecret) {
        // Turns the flow on in the shared show params and configures COPPA with these credentials,
        // independent of setup.
        showParams.setAutomaticCOPPAFlowEnabled(true);
        MRGSCOPPA.getInstance().setUp(androidProjectId, androidClientSecret);
    }

    @Override
    public void setOnShowListener(OnShowListener onShowListener) {
        this.onShowListener = onShowListener;
    }
}
