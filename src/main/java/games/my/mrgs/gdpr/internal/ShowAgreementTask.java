package games.my.mrgs.gdpr.internal;

import android.app.Activity;

import games.my.mrgs.coppa.MRGSCOPPA;
import games.my.mrgs.gdpr.MRGSGDPRShowParams;
import games.my.mrgs.utils.optional.BiConsumer;

/**
 * DefaultGdprModule.showAgreement's work on the UI thread (app/dispatch/DelegatingRunnable's
 * default branch): runs the COPPA flow first when it is enabled, then loads the compliance and
 * shows the agreement when it is due.
 */
public final class ShowAgreementTask implements Runnable {
    public final MRGSGDPRShowParams params;
    public final DefaultGdprModule module;
    public final Activity activity;
    public final BiConsumer callback;

    public ShowAgreementTask(MRGSGDPRShowParams params, DefaultGdprModule module, Activity activity, BiConsumer callback) {
        this.params = params;
        this.module = module;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Falls back to the module's own parameters when none were passed.
        final MRGSGDPRShowParams showParams = params != null ? params : module.showParams;
        Runnable show = () -> module.loadAgreement(activity, module.projectId,
                new ShouldShowCallback(module, activity, new AgreementShower(module, activity, callback, showParams), module.euOnly));
        if (showParams.isAutomaticCOPPAFlowEnabled()) {
            MRGSCOPPA.getInstance().showCoppaFlowIfNeed(activity, (result, error) -> show.run());
        } else {
            show.run();
        }
    }
}
