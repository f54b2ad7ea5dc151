package app.holder;

/**
 * Closes the COPPA dialog (app/dispatch/SingleArgRunnable kind 1, app.dispatch.PresenterTask 1):
 * a missing or detached dialog is skipped; the page load stops before the dismiss.
 */
public final class CloseDialogTask implements Runnable {
    public final CoppaPresenter presenter;

    public CloseDialogTask(CoppaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        CoppaDialogFragment dialog = presenter.view;
        if (dialog != null && !dialog.isDetached()) {
            dialog.webView.stopLoading();
            dialog.dismissAllowingStateLoss();
        }
    }
}
