package holder;

import app.holder.CoppaPresenter;

import coppa.EmailToken;
import coppa.ResultCallback;
import coppa.response.EmailTokenResponse;

import games.my.mrgs.MRGSError;

import java.util.ArrayList;

/**
 * Keeps the token of a sent parent e-mail before the callback runs (app/holder/MultiRoleHolder's
 * onSuccess role): it becomes the pending one and joins the stored tokens. Errors go on unchanged.
 */
public final class FeatureErrorFormatter implements ResultCallback {
    public final int kind;
    public final CoppaPresenter manager;
    public final ResultCallback callback;

    public FeatureErrorFormatter(int kind, CoppaPresenter manager, ResultCallback callback) {
        this.kind = kind;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object obj) {
        EmailTokenResponse response = (EmailTokenResponse) obj;
        manager.pendingResult = new EmailToken(response.email, response.token);
        ArrayList tokens = manager.router.loadEmails();
        tokens.add(manager.pendingResult);
        manager.router.saveEmails(tokens);
        callback.onSuccess(response);
    }

    @Override
    public void onError(MRGSError e) {
        callback.onError(e);
    }
}
