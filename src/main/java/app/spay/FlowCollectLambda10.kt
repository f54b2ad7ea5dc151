/*
 * Collects the flow, passing each value to the collector f_2 builds from 6, the fragment and the
 * context.
 */
package app.spay

import android.content.Context
import androidx.compose.material.ripple.f_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.FlowCollectLambda10(flow: Flow<Any?>, holder: SpayLoadingFragment, context: Context) {
    flow.collect(f_2(6, holder, context))
}
