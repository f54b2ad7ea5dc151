package coil.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Shrinker-merged flow operators picked by kind. Kind 3 (the SDK's screens): passes on only the non-null values. */
class j_2<T : Any>(private val source: Flow<T?>, private val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect { value -> if (value != null) collector.emit(value) }
    }
}
