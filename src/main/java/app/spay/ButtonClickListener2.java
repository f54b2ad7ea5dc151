/*
 * Forwards clicks on the OTP review screen's buttons to its view model: kind 0 sends the primary
 * action and any other kind sends the secondary one.
 */
package app.spay;

import android.view.View;

public final class ButtonClickListener2 implements View.OnClickListener {
    public final int kind;
    public final FraudReviewOtpFragment fragment;

    public ButtonClickListener2(FraudReviewOtpFragment fraudReviewOtpFragment, int kind) {
        this.kind = kind;
        fragment = fraudReviewOtpFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        FraudReviewOtpFragment fraudReviewOtpFragment = fragment;
        // Kind is fixed at construction, so each button gets its own instance; a view model that
        // is not an OtpReviewViewModel throws ClassCastException here.
        switch (kind) {
            case 0:
                ((OtpReviewViewModel) fraudReviewOtpFragment.getViewModel()).handleEvent(SpayDigestHelper.PRIMARY_ACTION);
                return;
            default:
                ((OtpReviewViewModel) fraudReviewOtpFragment.getViewModel()).handleEvent(SpayDigestHelper.SECONDARY_ACTION);
                return;
        }
    }
}
