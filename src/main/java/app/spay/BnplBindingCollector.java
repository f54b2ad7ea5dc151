/*
 * Pushes flow values into BNPL views held by a FlowCollectorHolder, and kind picks how each value
 * is read. Kind 0 sets the toggle button's checked state. Kind 1 formats a BnplSum into the sum
 * text. Any other kind writes the graph header from a plan response. Each emit finishes at once
 * and returns Unit, so it never suspends the flow.
 */
package app.spay;

import android.widget.TextView;

import com.jalrorel.game.free.superfarmers.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody;
import spay.sdk.domain.model.response.bnpl.GraphBnpl;
import spay.sdk.view.SPayTextView;

public final class BnplBindingCollector
        implements FlowCollector {

    public final int kind;
    public final FlowCollectorHolder binding;

    public BnplBindingCollector ( FlowCollectorHolder fcl, int kind ) {
        super ();
        this.kind = kind;
        this.binding = fcl;
    }

    @Override
    public final Object emit ( Object value, Continuation continuation ) {
        switch ( this.kind ) {
            case 0: {
                // Unboxing here throws a NullPointerException if the flow emits a null Boolean.
                boolean checked = ( Boolean ) value;
                binding.toggleButton.setChecked ( checked );
                return Unit.INSTANCE;
            }
            case 1: {
                BnplSum sum = ( BnplSum ) value;
                SPayTextView sPayTextView = binding.sumTextView;
                long amount = sum.sum;
                String currency = sum.currency;
                // Builds the text from the currency pattern resource, the formatted amount and the
                // currency, and a null currency is shown as an empty string.
                sPayTextView.setText ( sPayTextView.getContext ()
                        .getString ( R.string.spay_currency_pattern, SpayUtils.formatAmount ( amount ), currency == null ? "" : currency ) );
                return Unit.INSTANCE;
            }
            default: {
                // The value must be a PaymentPlanBnplResponseBody or the cast throws.
                PaymentPlanBnplResponseBody paymentPlanBnplResponseBody = ( PaymentPlanBnplResponseBody ) value;
                TextView textView = binding.graphHeaderText;
                GraphBnpl graphBnpl = paymentPlanBnplResponseBody.getGraphBnpl ();
                String header;
                if ( graphBnpl != null ) {
                    header = graphBnpl.getHeader ();
                } else {
                    header = null;
                }
                // A missing graph or a missing header both clear the text rather than leaving the
                // old header in place.
                textView.setText ( header == null ? "" : header );
                return Unit.INSTANCE;
            }
        }
    }
}
