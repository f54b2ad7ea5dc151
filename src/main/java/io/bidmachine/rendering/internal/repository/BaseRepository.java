/*
 * Posts outcomes to a RenderingCallback holder by launching blocks in the given scope on the
 * dispatcher from ComponentContext. deliverResult sends a non-null result as a
 * ResultDispatchBlock. For null it falls back to dispatchCallback, which sends an
 * ErrorDispatchBlock carrying the error message.
 */
package io.bidmachine.rendering.internal.repository;

import io.bidmachine.rendering.RenderingCallback;
import io.bidmachine.rendering.internal.ComponentContext;
import io.bidmachine.util.ErrorMessage;

import kotlinx.coroutines.a0_2;
import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.w_2;

public abstract class BaseRepository {
    
    public final RenderingCallback host;
    public final a0_2 scope;
    public final ComponentContext source;
    
    public BaseRepository(RenderingCallback callback, a0_2 scope, ComponentContext source) {
        host = callback;
        this.scope = scope;
        this.source = source;
    }
    
    /**
     * The dispatcher value is read from source on every call rather than kept in a field.
     */
    public final void dispatchCallback(ErrorMessage err) {
        b0_2.B(
                scope,
                (w_2) source.dispatcher.getValue(),
                null,
                new ErrorDispatchBlock(this, err, null),
                2
        );
    }
    
    public final void deliverResult(Object result) {
        if (result != null) {
            b0_2.B(
                    scope,
                    (w_2) source.dispatcher.getValue(),
                    null,
                    new ResultDispatchBlock(this, result, null),
                    2
            );
        } else {
            // The null branch reads the error stored by CallbackRepository, so this path relies on
            // the instance being that subclass.
            dispatchCallback(((CallbackRepository) this).callback);
        }
    }
}
