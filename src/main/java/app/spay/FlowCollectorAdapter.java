/*
 * Flow wrapper that collects from source.c and passes each value through a mapping collector
 * picked by kind before it reaches the downstream collector. Kind 0 uses SeveralCardsMapper and
 * any other kind uses MappingCollector.
 */
package app.spay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorAdapter
        implements Flow {

    public final int kind;
    public final kotlinx.coroutines.flow.i0_2 source;

    public FlowCollectorAdapter ( kotlinx.coroutines.flow.i0_2 source, int kind ) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect (FlowCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                SeveralCardsMapper mapper = new SeveralCardsMapper(collector);
                Object result = this.source.c.collect(mapper, continuation);
                // COROUTINE_SUSPENDED is passed on so the caller suspends, and any other result
                // becomes Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                MappingCollector mapper = new MappingCollector(collector);
                Object result = this.source.c.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
