/*
 * Builds a derived Flow over an upstream t0_2, where kind picks the collector placed between the
 * upstream and the downstream collector. Each collect call wraps the given collector anew and
 * starts collecting the upstream with that wrapper. Kinds 0 to 4 use PayInBankFilter,
 * TokenProcessor, ResultMapper, ForwardingCollector and IntMapToString in that order. Any other
 * kind uses StateCollector.
 */
package app.spay;

import coroutine.Continuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.t0_2;

public final class PayInBankCollector implements Flow {
    public final int kind;
    public final t0_2 upstream;

    public PayInBankCollector(t0_2 upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Every branch follows the same pattern. A new kind needs its own case before default,
        // because every unlisted value, including negative ones, falls to StateCollector.
        switch (this.kind) {
            case 0:
                PayInBankFilter payInBankFilter = new PayInBankFilter(collector);
                Object collect = this.upstream.collect(payInBankFilter, continuation);
                // COROUTINE_SUSPENDED is passed back unchanged so the calling coroutine suspends.
                // Any other upstream result is replaced with Unit.INSTANCE. The same rule holds in
                // each branch below.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                TokenProcessor tokenProcessor = new TokenProcessor(collector);
                Object collect2 = this.upstream.collect(tokenProcessor, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                ResultMapper resultMapper = new ResultMapper(collector);
                Object collect3 = this.upstream.collect(resultMapper, continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 3:
                ForwardingCollector forwardingCollector = new ForwardingCollector(collector);
                Object collect4 = this.upstream.collect(forwardingCollector, continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            case 4:
                IntMapToString intMapToString = new IntMapToString(collector);
                Object collect5 = this.upstream.collect(intMapToString, continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
            default:
                StateCollector stateCollector = new StateCollector(collector);
                Object collect6 = this.upstream.collect(stateCollector, continuation);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : Unit.INSTANCE;
        }
    }
}
