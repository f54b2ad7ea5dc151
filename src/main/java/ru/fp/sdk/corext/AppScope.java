/*
 * Provides a coroutine scope whose context combines the result of kotlinx.coroutines.b0_2.e() with
 * k0_2.a, plus an extra element built around this scope; launch starts coroutines inside it.
 */
package ru.fp.sdk.corext;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.k0_2;

public final class AppScope implements CoroutineScope {
    public final CoroutineContext scopeContext = kotlin.coroutines.e_2.d(kotlinx.coroutines.b0_2.e(), k0_2.a)
            .plus(new androidx.compose.ui.text.font.m_2(this));

    /**
     * Starts function2 as a coroutine in this scope by passing k0_2.a, a null argument and the
     * value 2 through to b0_2.B, and returns the resulting Job.
     */
    public final Job launch(Function2 function2) {
        return kotlinx.coroutines.b0_2.B(this, k0_2.a, null, function2, 2);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scopeContext;
    }
}
