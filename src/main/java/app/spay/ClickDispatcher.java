/*
 * Click listener for a BNPL dialog that sends one fixed event to the dialog's view model, chosen
 * by kind. Kind 0 sends EmptyResultState, kind 1 sends IdleState, and any other kind sends
 * EmptyState. The view model must be a BnplViewModel, or the cast throws.
 */
package app.spay;

import android.view.View;

public final class ClickDispatcher
        implements View.OnClickListener {

    public final int kind;
    public final BnplDialog host;

    public ClickDispatcher ( BnplDialog dialog, int kind ) {
        super ();
        this.kind = kind;
        this.host = dialog;
    }

    @Override
    public final void onClick ( View view ) {
        switch ( this.kind ) {
            case 0: {
                ((BnplViewModel) this.host.getViewModel()).handleEvent(EmptyResultState.INSTANCE);
                break;
            }
            case 1: {
                ((BnplViewModel) this.host.getViewModel()).handleEvent(IdleState.INSTANCE);
                break;
            }
            default: {
                ((BnplViewModel) this.host.getViewModel()).handleEvent(EmptyState.INSTANCE);
                break;
            }
        }
    }
}
