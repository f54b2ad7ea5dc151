/*
 * No-argument callback that, when called, launches OTP confirmation for the given request
 * parameters on the host's view model scope with the IO dispatcher.
 */
package app.spay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class LaunchScopeLambda(
    private val host: CallbackHolder,
    private val callback: ConfirmBindingOtpCodeUseCaseRequestParams,
) : () -> Unit {

    override fun invoke() {
        host.viewModelScope.launch(Dispatchers.IO, block = ConfirmOtpCodeLambda(host, callback, null))
    }
}
