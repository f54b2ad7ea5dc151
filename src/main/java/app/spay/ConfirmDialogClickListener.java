/*
 * Dialog button listener that sets the cards view model's confirm toggle and then sends
 * EmptyFallback.instance to the view model's outcome sink.
 */
package app.spay;

import android.content.DialogInterface;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final int id;
    public final CardsFlowHost host;

    public ConfirmDialogClickListener(CardsFlowHost host, int id) {
        this.id = id;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // id 0 unchecks the toggle and any other id checks it. Both branches dispatch the same
        // event afterwards, so the toggle is already updated when the dispatcher handles the
        // event. The view model and sink must be a CardsViewModel and an OutcomeDispatcher, or the
        // casts throw.
        switch (this.id) {
            case 0: {
                FlowPresenter presenter = this.host;
                CardsViewModel cardsViewModel = (CardsViewModel) presenter.getViewModel();
                cardsViewModel.confirmToggle.setChecked(false);
                OutcomeSink outcomeSink = cardsViewModel.outcomeSink;
                ((OutcomeDispatcher) outcomeSink).handleEvent(EmptyFallback.instance);
                return;
            }
            default: {
                FlowPresenter presenter = this.host;
                CardsViewModel cardsViewModel = (CardsViewModel) presenter.getViewModel();
                cardsViewModel.confirmToggle.setChecked(true);
                OutcomeSink outcomeSink = cardsViewModel.outcomeSink;
                ((OutcomeDispatcher) outcomeSink).handleEvent(EmptyFallback.instance);
                return;
            }
        }
    }


}
