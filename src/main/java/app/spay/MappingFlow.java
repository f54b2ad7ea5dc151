/*
 * Adapts one source flow into three different outputs, chosen by kind. Each collect wraps the
 * downstream collector in a mapper and collects the source through it, so the source runs once per
 * collection. Kind 0 uses MerchantInfoMapper, kind 1 uses ErrorStateMapper, and any other value
 * uses MerchantLogoCollector.
 */
package app.spay;

import coroutine.SuspendContinuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappingFlow implements kotlinx.coroutines.flow.h_2 {
    public final int kind;
    public final coil.compose.j_2 source;

    public MappingFlow(coil.compose.j_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // kotlinx.coroutines.flow.h_2
    public final Object collect(kotlinx.coroutines.flow.i collector, SuspendContinuation continuation) {
        switch (kind) {
            case 0:
                Object collect = source.collect(new MerchantInfoMapper(collector), continuation);
                // The suspended marker must be returned unchanged so the caller suspends; once
                // collection finishes, the result becomes Unit.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return Unit.a;
            case 1:
                Object collect2 = source.collect(new ErrorStateMapper(collector), continuation);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return Unit.a;
            default:
                Object collect3 = source.collect(new MerchantLogoCollector(collector), continuation);
                if (collect3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect3;
                }
                return Unit.a;
        }
    }
}
