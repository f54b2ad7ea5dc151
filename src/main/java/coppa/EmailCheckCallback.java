package coppa;

import android.content.Context;
import android.util.Log;

import app.holder.ContextProvider2;
import app.holder.CoppaDialogFragment;
import app.holder.CoppaPresenter;
import app.sdk.SdkBridge;

import coppa.response.EmailCheckResult;

import games.my.mrgs.MRGSError;
import games.my.mrgs.coppa.MRGSCOPPAShowResult;
import games.my.mrgs.coppa.internal.ResultHandler;
import games.my.mrgs.coppa.internal.data.UiLocalization;
import games.my.mrgs.coppa.internal.ui.CoppaOptions;
import games.my.mrgs.coppa.internal.ui.pages.BasePage;
import games.my.mrgs.coppa.internal.ui.pages.EmailPage;
import games.my.mrgs.gdpr.MRGSGDPR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The answer to the parent approval check (net/jalvovia/TaggedHolder kind 1).
 */
public final class EmailCheckCallback implements ResultCallback {
    public final CoppaPresenter presenter;

    public EmailCheckCallback(CoppaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(MRGSError mRGSError) {
        CoppaPresenter presenter = this.presenter;
        // Without an attached view, the error is dropped.
        if (presenter.view != null) {
            presenter.view.hideLoader();
            CoppaDialogFragment dialog = presenter.view;
            if (dialog != null) {
                UiLocalization uiLocalization = presenter.options.uiLocalization;
                dialog.showAlert(uiLocalization.errorTitle, uiLocalization.checkConsentFailed);
            }
        }
    }

    /**
     * Works on a copy of the statuses. One accepted email finishes the flow at once; otherwise,
     * tokens whose status is no longer pending are removed from storage.
     */
    @Override
    public void onSuccess(Object obj) {
        EmailCheckResult result = (EmailCheckResult) obj;
        CoppaPresenter presenter = this.presenter;
        ContextProvider2 contextProvider = presenter.view;
        CoppaOptions coppaOptions = presenter.options;
        CoppaStorage storage = presenter.router;
        if (contextProvider != null) {
            Context context = contextProvider.getContext();
            if (context != null) {
                ArrayList arrayList = new ArrayList(result.statuses);
                Iterator it = arrayList.iterator();
                while (true) {
                    if (it.hasNext()) {
                        // The first accepted status clears stored emails, records the agreement,
                        // reports AGREEMENT_ACCEPTED and closes the dialog.
                        if (((EmailCheckResult.EmailStatus) it.next()).accepted) {
                            storage.prefs().edit().remove("emails").apply();
                            storage.prefs().edit().putBoolean("has_proceed_email", true).apply();
                            MRGSGDPR.getInstance().setUserHasAcceptedAgreement(context, false, true, coppaOptions.appId);
                            ResultHandler.sendResult(presenter.resultReceiver, MRGSCOPPAShowResult.Reason.AGREEMENT_ACCEPTED);
                            CoppaDialogFragment coppaDialogFragment = presenter.view;
                            // A detached dialog is not stopped or dismissed, but the result is
                            // still reported.
                            if (!coppaDialogFragment.isDetached()) {
                                coppaDialogFragment.webView.stopLoading();
                                coppaDialogFragment.dismissAllowingStateLoss();
                            }
                            return;
                        }
                    } else {
                        ArrayList arrayList2 = new ArrayList();
                        ArrayList emails = storage.loadEmails();
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            EmailCheckResult.EmailStatus status = (EmailCheckResult.EmailStatus) it2.next();
                            if (!status.pending) {
                                Iterator it3 = emails.iterator();
                                while (true) {
                                    if (it3.hasNext()) {
                                        EmailToken emailToken = (EmailToken) it3.next();
                                        // Each status removes at most the first stored token equal
                                        // to it. With A pending and B not, only B is removed.
                                        if (emailToken.token.equals(status.token)) {
                                            arrayList2.add(emailToken);
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                            }
                        }
                        emails.removeAll(arrayList2);
                        storage.saveEmails(emails);
                        // Once no tokens remain, the pending result is cleared and the email page
                        // is shown again with an alert.
                        if (emails.isEmpty()) {
                            presenter.pendingResult = null;
                            SdkBridge navigator = presenter.navigator;
                            BasePage page = (BasePage) ((HashMap) navigator.pages).get(EmailPage.class);
                            Log.d("MRGSCOPPA.Navigation", "show page: email");
                            navigator.showPage(page);
                            CoppaDialogFragment coppaDialogFragment2 = presenter.view;
                            if (coppaDialogFragment2 != null) {
                                UiLocalization uiLocalization = coppaOptions.uiLocalization;
                                coppaDialogFragment2.showAlert(uiLocalization.timeoutTitle, uiLocalization.approvalExpired);
                            }
                        }
                        presenter.view.hideLoader();
                        return;
                    }
                }
            }
        }
    }
}
