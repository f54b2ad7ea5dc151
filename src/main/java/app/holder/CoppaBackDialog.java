/*
 * Dialog that serves both the COPPA and the GDPR fragments and decides what the back key does for
 * each. The constructor used picks the theme and stores a mode: 0 for a COPPA owner and 1 for a
 * GDPR owner. onBackPressed dispatches on that mode. The COPPA path steps through the presenter's
 * page navigator or reports that the dialog was closed, and the GDPR path hands the owner's
 * session to GdprDialogs.
 */
package app.holder;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;

import com.jalrorel.game.free.superfarmers.R;

import app.consent.GdprDialogFragment;
import app.gdpr.GdprController;
import app.gdprui.GdprDialogs;
import app.sdk.SdkBridge;
import games.my.mrgs.MRGSError;
import games.my.mrgs.coppa.internal.ResultHandler;
import games.my.mrgs.coppa.internal.ui.pages.BasePage;

import java.util.HashMap;

public final class CoppaBackDialog extends Dialog {
    /**
     * Selects the back-key branch; any value other than 0 is treated as a GDPR owner.
     */
    public final int mode;
    public final DialogFragment owner;

    public CoppaBackDialog(CoppaDialogFragment fragment, Activity activity) {
        super(activity, R.style.CoppaDialogTheme);
        this.mode = 0;
        this.owner = fragment;
    }

    public CoppaBackDialog(GdprDialogFragment fragment, Activity activity) {
        super(activity, R.style.GDPRTheme);
        this.mode = 1;
        this.owner = fragment;
    }

    @Override
    public final void onBackPressed() {
        // The base implementation is never called, so back never dismisses the dialog by itself;
        // closing is left to the branches below.
        switch (this.mode) {
            case 0: {
                CoppaDialogFragment fragment = (CoppaDialogFragment) this.owner;
                int defaultMode = CoppaDialogFragment.DEFAULT_MODE;
                // If the fragment is detached or has no presenter, the key press is swallowed.
                if (!fragment.isDetached()) {
                    CoppaPresenter presenter = fragment.presenter;
                    if (presenter != null) {
                        SdkBridge navigator = presenter.navigator;
                        BasePage current = (BasePage) navigator.currentPage;
                        // Go back to the previous page, or report that the user closed the dialog.
                        if (current != null && current.getNextPageClass() != null) {
                            BasePage page = (BasePage) navigator.currentPage;
                            if (page != null) {
                                navigator.loadPage((BasePage) ((HashMap) navigator.pages).get(page.getNextPageClass()));
                            }
                        } else {
                            ResultHandler.sendError(presenter.resultReceiver, new MRGSError(5, "User closed the COPPA dialog"));
                            presenter.mainHandler.post(new CloseDialogTask(presenter));
                        }
                    }
                }
                return;
            }
            default: {
                GdprController controller = ((GdprDialogFragment) this.owner).session;
                GdprDialogs.handleBack(controller);
                return;
            }
        }
    }
}
