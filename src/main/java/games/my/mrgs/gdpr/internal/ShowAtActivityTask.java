package games.my.mrgs.gdpr.internal;

import android.app.Activity;

import games.my.mrgs.coppa.MRGSCOPPA;

/**
 * DefaultGdprModule.showAgreementAtActivity's work on the UI thread (GdprTask kind 0): with the
 * automatic COPPA flow enabled the agreement is shown after the COPPA flow.
 */
public final class ShowAtActivityTask implements Runnable {
    public final DefaultGdprModule module;
    public final Activity activity;
    public final String projectId;
    public final String lang;

    public ShowAtActivityTask(DefaultGdprModule module, Activity activity, String projectId, String lang) {
        this.module = module;
        this.activity = activity;
        this.projectId = projectId;
        this.lang = lang;
    }

    @Override
    public void run() {
        if (module.showParams.isAutomaticCOPPAFlowEnabled()) {
            MRGSCOPPA.getInstance().showCoppaFlowIfNeed(activity, (result, error) -> module.showAgreementWithLocalization(activity, projectId, lang));
        } else {
            module.showAgreementWithLocalization(activity, projectId, lang);
        }
    }
}
