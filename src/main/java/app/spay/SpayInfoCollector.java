/*
 * Flow collector that renders SpayResult values into views held by a BnplViewModelHolder. Kind 0
 * drives the OTP error display: null hides and clears the error text, while a result shows its
 * resolved text and puts every OTP cell into the error look. Every other kind only sets the
 * message text from the result.
 */
package app.spay;

import android.content.Context;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import spay.sdk.view.otpTextView.SpayOtpTextView;

public final class SpayInfoCollector implements FlowCollector {
    public final int kind;

    public final BnplViewModelHolder holder;
    public final Context context;

    public SpayInfoCollector(BnplViewModelHolder bnplViewModelHolder, Context context, int kind) {
        this.kind = kind;
        this.holder = bnplViewModelHolder;
        this.context = context;
    }

    @Override
    public final Object emit(Object Obj, Continuation Continuation) {
        switch (this.kind)
        {
            case 0: {
                SpayResult spayResult = (SpayResult) Obj;
                BnplViewModelHolder bnplViewModelHolder = this.holder;
                // 4 is View.INVISIBLE and 0 is View.VISIBLE, so a hidden error text still keeps
                // its space in the layout.
                bnplViewModelHolder.errorText.setVisibility(spayResult == null ? 4 : 0);
                bnplViewModelHolder.errorText.setText(spayResult != null ? SpayUtils.resolveText(spayResult, this.context) : null);
                if (spayResult != null) {
                    SpayOtpTextView spayOtpTextView = bnplViewModelHolder.otpView;
                    // hasError is set before the loop because each cell's bind call below is
                    // passed this flag.
                    spayOtpTextView.hasError = true;
                    ArrayList arrayList = spayOtpTextView.cells;
                    // When cells is null, only the flag changes and no cell is updated.
                    if (arrayList != null) {
                        int size = arrayList.size();
                        for (int i = 0; i < size; i++) {
                            OtpCellView cell = (OtpCellView) arrayList.get(i);
                            // Each cell is rebound with empty text and the error flag, then given
                            // view state -1.
                            OtpCellView.bind(cell, "", false, spayOtpTextView.hasError, false, 10);
                            cell.setViewState(-1);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Unlike kind 0, this branch passes a null value to resolveText and sets no
                // visibility.
                SpayResult spayResult = (SpayResult) Obj;
                this.holder.messageText.setText(SpayUtils.resolveText(spayResult, this.context));
                return Unit.INSTANCE;
            }
        }
    }
}
