/*
 * Collects Boolean flow values and, for each one, runs CachedValueLoader.runWithMutex on the
 * owner, returning the suspension marker when that call suspends and Unit otherwise. The value
 * itself is only checked: the cast and getClass call throw for null or a non-Boolean value, true
 * and false make no difference, and both kinds behave identically.
 */
package ru.fp.sdk.corext;

import coroutine.ContinuationHandle;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowGate implements kotlinx.coroutines.flow.i {
    public final int kind;
    public final CachedValueLoader owner;

    public FlowGate(CachedValueLoader owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, ContinuationHandle continuation) {
        switch (this.kind) {
            case 0:
                ((Boolean) value).getClass();
                Object runWithMutex = CachedValueLoader.runWithMutex(this.owner, continuation);
                if (runWithMutex == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return runWithMutex;
                }
                return Unit.INSTANCE;
            default:
                ((Boolean) value).getClass();
                Object runWithMutex2 = CachedValueLoader.runWithMutex(this.owner, continuation);
                if (runWithMutex2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return runWithMutex2;
                }
                return Unit.INSTANCE;
        }
    }
}
