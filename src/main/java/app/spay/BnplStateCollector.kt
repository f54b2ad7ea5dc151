package app.spay

import androidx.compose.animation.k_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BnplStateCollector(
    private val viewModel: BnplViewModel2,
    private val bnplParams: BnplParams,
    private val callbacks: PaymentState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loads the data on the IO dispatcher, then collects the view state until cancelled
        val dataLoader = viewModel.dataLoader
        // withContext suspends, so state collection begins only after loading finishes.
        withContext(Dispatchers.IO, DataLoaderTask(dataLoader, null))
        (viewModel.stateStore as ViewStateStore)
            .readOnlyState.collect(k_2(viewModel, bnplParams, callbacks, 2))
    }
}
