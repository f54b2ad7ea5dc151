/*
 * Collects the state flow into an a_2 collector made from the fragment and 10; it never completes
 * normally.
 */
package app.spay

import androidx.compose.foundation.text.input.internal.a_2
import kotlinx.coroutines.flow.StateFlow

class StateFlowCollectLambda(
    private val flow: StateFlow<Any?>,
    private val owner: SpayLoadingFragment
) { suspend operator fun invoke() = flow.collect(a_2(owner, 10)) }
