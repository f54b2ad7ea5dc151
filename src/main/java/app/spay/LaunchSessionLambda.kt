/*
 * Callback that starts a FakeBankAuthLambda coroutine in the holder's viewModelScope, so the work
 * is cancelled when that view model is cleared.
 */
package app.spay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class LaunchSessionLambda(private val holder: CountdownState) : () -> Unit {
	override fun invoke() {
		val scope = holder.viewModelScope
		val body = FakeBankAuthLambda(holder, null)
		scope.launch(block = body)
	}
}
