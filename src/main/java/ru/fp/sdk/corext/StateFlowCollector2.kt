/*
 * Collects the model's source flow with an a_2 built from the model and 27, suspending while
 * collection lasts.
 */
package ru.fp.sdk.corext

import androidx.compose.foundation.text.input.internal.a_2

class StateFlowCollector2(val model: FlowModel) {
    suspend fun run() {
        val collector = a_2(model, 27)
        model.source.flow.collect(collector)
    }
}
