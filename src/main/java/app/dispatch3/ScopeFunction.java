/*
 * Function3 whose invoke does one of three things, depending on kind. Kinds 0 to 2 apply a scope
 * through one of three handlers, casting the arguments to ScopeKey, ScopeContext and Boolean. Kind
 * 3 passes a Throwable to a callback, using only the first argument. Kinds 4 and up ignore all
 * three arguments and act on a synchronization object. Branches 3 onward return Unit, matching a
 * Kotlin function that yields nothing.
 */
package app.dispatch3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import lock.LockWaiter;

import yads.PairHelper;
import yads.ScopeContext;
import yads.ScopeHandler;
import yads.ScopeKey;
import yads.ScopeProcessor;

public final class ScopeFunction implements Function3 {
    // Selects how the target is invoked; the lock constructor always uses 4.
    public final int kind;
    public final Object target;

    /**
     * Kind is fixed at 4 here, so invoke always takes the lock branch for instances built this
     * way.
     */
    public ScopeFunction(kotlinx.coroutines.sync.a_2 target, LockWaiter waiter) {
        kind = 4;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (kind) {
            case 0:
                // Unboxing the third argument throws NullPointerException if it is null; the same
                // holds in the next two branches.
                return PairHelper.applyScope((PairHelper) this.target, (ScopeKey) first, (ScopeContext) second, ((Boolean) third).booleanValue());
            case 1:
                return ScopeHandler.applyScope((ScopeHandler) this.target, (ScopeKey) first, (ScopeContext) second, ((Boolean) third).booleanValue());
            case 2:
                return ScopeProcessor.applyScope((ScopeProcessor) this.target, (ScopeKey) first, (ScopeContext) second, ((Boolean) third).booleanValue());
            case 3:
                {
                    Function1 callback = (Function1) this.target;
                    Throwable error = (Throwable) first;
                    callback.invoke(error);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    kotlinx.coroutines.sync.a_2 syncLock = (kotlinx.coroutines.sync.a_2) this.target;
                    kotlinx.coroutines.sync.a_2.h.set(syncLock, null);
                    syncLock.f(null);
                    return Unit.INSTANCE;
                }
            // Any kind above 4 or below 0 reaches this branch.
            default:
                {
                    kotlinx.coroutines.sync.b_2 semaphore = (kotlinx.coroutines.sync.b_2) this.target;
                    semaphore.c();
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * General constructor; the caller must pair the kind with a target of the type that its branch
     * casts to.
     */
    public ScopeFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
