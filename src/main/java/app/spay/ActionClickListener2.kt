/*
 * Routes clicks on the error screen's buttons to its view model. Action 0 starts ErrorActionLambda
 * in the view model's coroutine scope, and any other value sends DismissOutcome to the view
 * model's outcome sink.
 */
package app.spay

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Click listener for the buttons of [PayBonusesErrorFragment];
 * [action] selects which button it serves.
 */
class ActionClickListener2(
    @JvmField val fragment: PayBonusesErrorFragment,
    @JvmField val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each branch fixes the button it stands for. Action 0 therefore always takes the PRIMARY
        // path, and every other action value, negative ones included, takes the SECONDARY path.
        when (action) {
            0 -> {
                val viewModel = fragment.viewModel
                val button = ErrorButton.PRIMARY
                if (button == ErrorButton.SECONDARY) {
                    (viewModel.outcomes as OutcomeSinkImpl).handleEvent(DismissOutcome)
                } else if (button == ErrorButton.PRIMARY) {
                    viewModel.viewModelScope.launch(block = ErrorActionLambda(viewModel))
                }
            }

            else -> {
                val viewModel = fragment.viewModel
                val button = ErrorButton.SECONDARY
                if (button == ErrorButton.SECONDARY) {
                    (viewModel.outcomes as OutcomeSinkImpl).handleEvent(DismissOutcome)
                } else if (button == ErrorButton.PRIMARY) {
                    viewModel.viewModelScope.launch(block = ErrorActionLambda(viewModel))
                }
            }
        }
    }
}
