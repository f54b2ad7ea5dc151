/*
 * Click listener for a BnplAgreementFragment that forwards taps to the fragment's view model, cast
 * to ActionDispatcher. Kind 0 dispatches the primary action, and every other kind dispatches the
 * secondary action.
 */
package app.spay;

import android.view.View;

public final class ClickHandler3 implements View.OnClickListener {

    public final int kind;
    public final BnplAgreementFragment owner;

    public ClickHandler3(BnplAgreementFragment bnplAgreementFragment, int kind) {
        this.kind = kind;
        this.owner = bnplAgreementFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind)
        {
            default:
                ((ActionDispatcher) this.owner.getViewModel()).dispatch(ObjectStateF.secondaryAction);
                break;
            case 0:
                ((ActionDispatcher) this.owner.getViewModel()).dispatch(ObjectStateF.primaryAction);
                break;
        }
    }
}
