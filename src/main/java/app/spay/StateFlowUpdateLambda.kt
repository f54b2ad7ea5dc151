package app.spay

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Computes the state on the IO dispatcher, then pushes the result into the UI state flow. */
class StateFlowUpdateLambda(
    private val viewModel: LayoutSpec,
) {
    suspend fun run() {
        // ProductFlowLambda runs on IO, and j gets its result back in the caller's context.
        viewModel.uiState.j(
            withContext(Dispatchers.IO) { ProductFlowLambda(viewModel.dataSource).run() },
        )
    }
}
