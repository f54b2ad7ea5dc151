/*
 * Click listener for a fragment whose view model must be a BnplPaymentPlanViewModel; the
 * constructor's action code picks the button. Action 0 stands for continue, so a click launches
 * OptionalInvokeLambda in the view model scope. Any other code stands for details and dispatches
 * ShowPaymentPlanEvent through the view model's event sink, which must be a PaymentEventHandler.
 */
package app.spay

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ViewClickHandler2(
    val fragment: NoInternetFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The cast throws ClassCastException if getViewModel returns another type.
                val viewModel = fragment.getViewModel() as BnplPaymentPlanViewModel
                val button = PlanButton.CONTINUE
                if (button == PlanButton.DETAILS) {
                    (viewModel.eventSink as PaymentEventHandler).handleEvent(ShowPaymentPlanEvent)
                } else if (button == PlanButton.CONTINUE) {
                    viewModel.viewModelScope.launch(block = OptionalInvokeLambda(viewModel, null))
                }
                return
            }
            else -> {
                val viewModel = fragment.getViewModel() as BnplPaymentPlanViewModel
                val button = PlanButton.DETAILS
                if (button == PlanButton.DETAILS) {
                    (viewModel.eventSink as PaymentEventHandler).handleEvent(ShowPaymentPlanEvent)
                } else if (button == PlanButton.CONTINUE) {
                    viewModel.viewModelScope.launch(block = OptionalInvokeLambda(viewModel, null))
                }
                return
            }
        }
    }
}
