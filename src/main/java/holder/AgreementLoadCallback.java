package holder;

import android.util.Log;

import app.holder.CoppaDialogFragment;
import app.holder.CoppaPresenter;

import coppa.ResultCallback;

import crypto.CipherUtils;

import games.my.mrgs.MRGSError;
import games.my.mrgs.coppa.internal.data.UiLocalization;
import games.my.mrgs.coppa.internal.ui.pages.CheckPage;

import java.util.HashMap;

/**
 * The answer to a sent parent e-mail: the time is kept for the resend limit; kind 0 (the e-mail
 * page) shows the check page for the e-mail, kind 1 (resend, http.RequestCallback) stays. A
 * failure shows the "send failed" alert.
 */
public final class AgreementLoadCallback implements ResultCallback {
    public final CoppaPresenter presenter;
    public final int kind;

    public AgreementLoadCallback(CoppaPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object responseObject) {
        CoppaDialogFragment view = presenter.view;
        presenter.lastTime = CipherUtils.nowSeconds();
        if (view == null) {
            return;
        }
        view.hideLoader();
        if (kind == 0 && presenter.pendingResult != null) {
            CheckPage checkPage = (CheckPage) ((HashMap) presenter.navigator.pages).get(CheckPage.class);
            checkPage.email = presenter.pendingResult.email;
            Log.d("MRGSCOPPA.Navigation", "show page: check result");
            presenter.navigator.loadPage(checkPage);
        }
    }

    @Override
    public void onError(MRGSError mrgsError) {
        CoppaDialogFragment view = presenter.view;
        if (view != null) {
            view.hideLoader();
            UiLocalization uiLocalization = presenter.options.uiLocalization;
            view.showAlert(uiLocalization.errorTitle, uiLocalization.sendEmailFailed);
        }
    }
}
