/*
 * Wraps an upstream flow so that collecting it passes each value through an adapter collector
 * chosen by variant. Variant 0 builds a PaymentConfigCollector from the three parameters, and any
 * other variant builds an OrderScreenCollector. The three untyped parameters are cast only at
 * collect time, so they must match the variant's types or a ClassCastException is raised then.
 */
package app.spay;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CombinedFlow implements kotlinx.coroutines.flow.h_2 {
    // Selects which collector wraps the upstream.
    public final int variant;
    public final kotlinx.coroutines.flow.h_2 upstream;
    public final Object firstParam;
    public final Object secondParam;
    public final Object thirdParam;

    public CombinedFlow(kotlinx.coroutines.flow.h_2 upstream, Object firstParam, Object secondParam, Object thirdParam, int i) {
        this.variant = i;
        this.upstream = upstream;
        this.firstParam = firstParam;
        this.secondParam = secondParam;
        this.thirdParam = thirdParam;
    }

    @Override // kotlinx.coroutines.flow.h_2
    public final Object collect(kotlinx.coroutines.flow.i collector, mf.a_2 continuation) {
        switch (this.variant) {
            case 0:
                // Variant 0 needs the upstream to be a kotlinx.coroutines.flow.i0_2 and collects
                // its field c, not the wrapper itself.
                kotlinx.coroutines.flow.i0_2 source = (kotlinx.coroutines.flow.i0_2) this.upstream;
                PaymentConfigCollector adapter = new PaymentConfigCollector(collector,
                        (PaymentConfig) this.firstParam,
                        (PageRepository) this.secondParam,
                        (BnplParams) this.thirdParam);
                Object collectResult = source.c.collect(adapter, continuation);
                // By Kotlin's coroutine convention, returning COROUTINE_SUSPENDED tells the caller
                // that collection suspended. Every other result is mapped to Unit, so the method
                // returns only the marker or Unit.
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit = Unit.a;
                if (collectResult != coroutineSingletons) {
                    collectResult = unit;
                }
                return collectResult == coroutineSingletons ? collectResult : unit;
            default:
                OrderScreenCollector adapter2 = new OrderScreenCollector(collector,
                        (OrderScreenPresenter) this.firstParam,
                        (OrderScreenInteractorParams) this.secondParam,
                        (kotlinx.coroutines.w_2) this.thirdParam);
                // Unlike variant 0, this branch collects the upstream directly.
                Object collectResult2 = this.upstream.collect(adapter2, continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit2 = Unit.a;
                if (collectResult2 != coroutineSingletons2) {
                    collectResult2 = unit2;
                }
                return collectResult2 == coroutineSingletons2 ? collectResult2 : unit2;
        }
    }
}
