/*
 * Writes flow values into a PayInBankFragment's binding. Kind 0 takes a RedirectScreenState and
 * sets the pay-in-bank text from its resolved text. Any other kind takes a String and sets, then
 * shows or hides, the subtitle. The binding is read from the fragment on each emit rather than
 * captured, so every update goes to the binding the fragment holds at that moment.
 */
package app.spay;

import android.content.Context;
import android.widget.TextView;

import coroutine.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import spay.sdk.view.SPayTextView;

import viewbinding.ViewBinding;

public final class PayInBankTextViewCollector implements FlowCollector {
    public final int kind;
    public final PayInBankFragment fragment;

    public PayInBankTextViewCollector(PayInBankFragment payInBankFragment, int kind) {
        this.kind = kind;
        this.fragment = payInBankFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                RedirectScreenState state = (RedirectScreenState) obj;
                PayInBankFragment payInBankFragment = this.fragment;
                ViewBinding viewBinding = payInBankFragment.binding;
                // A null binding throws the shared ViewBindingAccessException instance instead of
                // skipping the update.
                if (viewBinding == null) {
                    throw ViewBindingAccessException.INSTANCE;
                }
                TextView tvPayInBank = ((PayInBankBinding) viewBinding).tvPayInBank;
                Resource text = state.text;
                // requireContext throws if the fragment is not attached to a context, so this
                // branch needs an attached fragment.
                Context requireContext = payInBankFragment.requireContext();
                tvPayInBank.setText(SpayUtils.resolveText(text, requireContext));
                return Unit.INSTANCE;
            default:
                String text2 = (String) obj;
                ViewBinding viewBinding2 = this.fragment.binding;
                if (viewBinding2 == null) {
                    throw ViewBindingAccessException.INSTANCE;
                }
                SPayTextView sPayTextView = ((PayInBankBinding) viewBinding2).tvSubtitle;
                sPayTextView.setText(text2);
                String str = BaseCollector.nullIfBlank(text2);
                // When BaseCollector.nullIfBlank gives null or empty, the subtitle is hidden with
                // GONE (8). Otherwise it is shown with VISIBLE (0).
                sPayTextView.setVisibility((str == null || str.length() == 0) ? 8 : 0);
                return Unit.INSTANCE;
        }
    }
}
