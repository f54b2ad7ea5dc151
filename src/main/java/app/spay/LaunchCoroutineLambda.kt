/*
 * When invoked, starts a CreateBindingOtpJob for the tag in the view model's viewModelScope and
 * returns without waiting for it.
 */
package app.spay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LaunchCoroutineLambda(
    private val viewModel: CallbackHolder,
    private val tag: String,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch(block = CreateBindingOtpJob(viewModel, tag, null))
    }
}
