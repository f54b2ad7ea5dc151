/*
 * Wraps an upstream flow. Collecting it collects the upstream through a FilteredFlowCollector
 * built from the downstream collector and the ContentSync, then returns the suspension marker if
 * the upstream suspends, or Unit once it completes.
 */
package ru.fp.sdk.corext;

import coroutine.ContinuationHandle;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowTransformer implements kotlinx.coroutines.flow.h_2 {
    public final kotlinx.coroutines.flow.h_2 upstream;
    public final ContentSync transform;

    public FlowTransformer(kotlinx.coroutines.flow.h_2 upstream, ContentSync contentSync) {
        this.upstream = upstream;
        this.transform = contentSync;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.i collector, ContinuationHandle continuation) {
        Object collect = this.upstream.collect(new FilteredFlowCollector(collector, this.transform), continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
