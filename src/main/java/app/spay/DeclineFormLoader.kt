/*
 * Coroutine body that asks FraudMonDenyViewModel to load the decline form and ignores the scope it
 * receives.
 */
package app.spay

import kotlinx.coroutines.CoroutineScope

internal class DeclineFormLoader(
    private val viewModel: FraudMonDenyViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadDeclineForm()
    }
}
