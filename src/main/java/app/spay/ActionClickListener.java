/*
 * Click listener that forwards a tap to the fragment's presenter as a BnplAction.
 */
package app.spay;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int id;
    public final BnplOrderFragment fragment;

    public ActionClickListener(BnplOrderFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // id 0 sends OPEN, and every other id, not just 1, sends CLOSE. The presenter must be a
        // BnplPresenter or the cast throws ClassCastException.
        switch (this.id) {
            case 0:
                ((BnplPresenter) fragment.getPresenter()).handleAction(BnplAction.OPEN);
                return;
            default:
                ((BnplPresenter) fragment.getPresenter()).handleAction(BnplAction.CLOSE);
                return;
        }
    }
}
