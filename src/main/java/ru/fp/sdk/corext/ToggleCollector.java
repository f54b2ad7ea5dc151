/*
 * Reacts to flow values by calling CacheRefresher3.refreshIfStale on the owner. The kind picks the
 * rule: 0 expects Unit and always refreshes, 1 refreshes only on true, and any other kind requires
 * a Boolean but refreshes either way. Each branch returns the suspension marker when the refresh
 * suspends and Unit otherwise.
 */
package ru.fp.sdk.corext;

import coroutine.ContinuationHandle;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ToggleCollector implements kotlinx.coroutines.flow.i {
    public final int kind;
    public final CacheRefresher3 owner;

    public ToggleCollector(CacheRefresher3 owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, ContinuationHandle continuation) {
        switch (this.kind) {
            case 0:
                Unit unit = (Unit) value;
                Object doRefresh = CacheRefresher3.refreshIfStale(this.owner, continuation);
                if (doRefresh == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return doRefresh;
                }
                return Unit.INSTANCE;
            case 1:
                // A null or non-Boolean value throws here; false returns Unit without calling the
                // owner.
                return ((Boolean) value).booleanValue() ? CacheRefresher3.refreshIfStale(this.owner, continuation) == CoroutineSingletons.COROUTINE_SUSPENDED ? CoroutineSingletons.COROUTINE_SUSPENDED : Unit.INSTANCE : Unit.INSTANCE;
            default:
                ((Boolean) value).getClass();
                Object doRefresh2 = CacheRefresher3.refreshIfStale(this.owner, continuation);
                if (doRefresh2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return doRefresh2;
                }
                return Unit.INSTANCE;
        }
    }
}
