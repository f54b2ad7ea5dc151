package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Обёртка для сбора Flow на уровне Fragment'а с учётом lifecycle.
 *
 * Аналог:
 *   repeatOnLifecycle(state) { flow.collect { ... } }
 */
suspend fun lifecycleTransformCollector(
    lifecycleOwner: PayInBankFragment,
    state: Lifecycle.State,
    flow: Flow<*>,
    emit: PayInBankFragment
) {
    // Collection runs while the owner is at least in state and restarts on re-entry; this returns
    // only after destruction.
    lifecycleOwner.repeatOnLifecycle(
        state = state,
        block = CollectLambda2(
            flow = flow,
            owner = emit
        )
    )
}
