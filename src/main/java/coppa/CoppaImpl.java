/*
 * Holds the app credentials, the COPPA parameters, a persistent listener and a lazily created
 * preference store, and decides for each show request whether the COPPA flow must run.
 * showCoppaFlowIfNeed gathers the listeners into one result handler, checks its input, then tests
 * stored flags in a fixed order. Each branch that passes the checks ends in a CoppaFlowConsumer,
 * either directly or after a GDPR agreement load. setUp must be called first, or every request
 * ends with an error.
 */
package coppa;

import android.app.Activity;
import android.content.Context;
import android.util.Log;


import games.my.mrgs.MRGSError;
import games.my.mrgs.MRGService;
import games.my.mrgs.coppa.MRGSCOPPA;
import games.my.mrgs.coppa.MRGSCOPPAParameters;
import games.my.mrgs.coppa.MRGSCOPPAShowResult;
import games.my.mrgs.coppa.MRGSCOPPAUserUnderage;
import games.my.mrgs.coppa.internal.ResultHandler;
import games.my.mrgs.gdpr.MRGSGDPR;
import games.my.mrgs.gdpr.internal.DefaultGdprModule;
import games.my.mrgs.internal.MRGServiceImpl;

import java.util.ArrayList;

import util.StringUtils;

public final class CoppaImpl extends MRGSCOPPA {
    public String appId;
    public String appSecret;
    /**
     * The field is volatile and set under the lock in initStorage, so readers outside the lock see
     * either null or a fully built store.
     */
    public volatile CoppaStorage storage;
    public final CoppaParameters parameters = new CoppaParameters();
    public OnShowResultListener listener;


    public CoppaImpl() {
    }

    /**
     * Only the first call, made while storage is unset, creates the store; later calls return
     * without touching the context.
     */
    public synchronized void initStorage(Context context) {
        if (storage == null) {
            MRGServiceImpl.setAppContext(context);
            storage = new CoppaStorage(context);
        }
    }

    @Override
    public MRGSCOPPAParameters getParameters() {
        return parameters;
    }

    @Override
    public MRGSCOPPAUserUnderage isUnderage(Context context) {
        if (storage == null) {
            initStorage(context);
        }

        final CoppaStorage storage = this.storage;
        if (storage == null) {
            return MRGSCOPPAUserUnderage.UNKNOWN;
        }
        // The proceeded-email flag is checked first, so a user with both flags set reads as
        // underage.
        if (storage.prefs().getBoolean("has_proceed_email", false)) {
            return MRGSCOPPAUserUnderage.TRUE;
        }
        if (storage.prefs().getBoolean("was_accepted_adult_user", false)) {
            return MRGSCOPPAUserUnderage.FALSE;
        }
        return MRGSCOPPAUserUnderage.UNKNOWN;
    }

    @Override
    public void setOnShowResultListener(OnShowResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void setUp(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    @Override
    public void showCoppaFlowIfNeed(Activity activity, OnShowResultCallback callback) {
        // Collects the persistent listener and the per-call callback, so that one handler reports
        // to both; either may be absent, which can leave the list empty.
        final ArrayList listeners = new ArrayList<>();

        final OnShowResultListener listener = this.listener;
        if (listener != null) {
            listeners.add(listener);
        }
        if (callback != null) {
            listeners.add(new CallbackAdapter(callback));
        }
        final ResultHandler callbackHandler = new ResultHandler(listeners);

        if (activity == null) {
            Log.d("COPPA", "showCoppaFlowIfNeed, failed: activity cannot be null");
            // Errors go through the handler, so listeners hear about a request rejected at once:
            // code 1 for a null activity, code 3 for missing credentials.
            ResultHandler.sendError(callbackHandler, new MRGSError(1, "Activity is null"));
            return;
        }
        initStorage(activity.getApplicationContext());

        if (StringUtils.isEmpty(appId) || StringUtils.isEmpty(appSecret)) {
            Log.d("COPPA", "showCoppaFlowIfNeed, failed: appId and secret cannot be null or empty");
            ResultHandler.sendError(callbackHandler, new MRGSError(3, "AppId or AppSecret is not set"));
        } else {
            final CoppaFlowConsumer flowConsumer = new CoppaFlowConsumer(this, activity, callbackHandler);
            final int DEFAULT_GDPR_VERSION = 1;
            final CoppaStorage storage = this.storage;
            if (storage == null) {
                Log.d("MRGSCOPPA", " shouldShowCoppaInternal: WARNING!!! Storage is null");
                flowConsumer.accept(false, MRGSCOPPAShowResult.Reason.UNKNOWN);
                return;
            }
            if (storage.prefs().getBoolean("was_accepted_adult_user", false)) {
                // Adult, no reason to force show coppa back
                flowConsumer.accept(false, MRGSCOPPAShowResult.Reason.USER_OVERAGED);
                return;
            }

            // Any stored email blob sends the user straight to the dialog; saveEmails removes this
            // key when it is given an empty token list.
            if (storage.prefs().getString("emails", null) != null) {
                flowConsumer.accept(true, MRGSCOPPAShowResult.Reason.UNKNOWN);
                return;
            }

            final DefaultGdprModule gdpr = (DefaultGdprModule) MRGSGDPR.getInstance();
            // After an email was proceeded, the decision waits until the agreement has loaded;
            // AgreementUpdateCheck receives the consumer it should call.
            if (storage.prefs().getBoolean("has_proceed_email", false)) {
                gdpr.loadAgreement(activity, appId, new AgreementUpdateCheck(gdpr, activity, flowConsumer));
                return;
            }
            // An agreed version of 1 or more counts as accepted; 0 or any lower value leads to the
            // agreement load below.
            if (gdpr.repository.getAgreedVersion(activity) >= DEFAULT_GDPR_VERSION) {
                // The GDPR agreement is already accepted, so COPPA is not shown.
                flowConsumer.accept(false, MRGSCOPPAShowResult.Reason.AGREEMENT_ACCEPTED);
            } else {
                // We're not sure that we should show COPPA or not before user accept GDPR.
                // So, show GDPR first instead.
                ((DefaultGdprModule) MRGSGDPR.getInstance()).loadAgreement(activity, appId, new CoppaScopeCheck(flowConsumer));
            }
        }
    }

    @Override
    public void showCoppaFlowIfNeed(Activity activity) {
        showCoppaFlowIfNeed(activity, null);
    }
}
