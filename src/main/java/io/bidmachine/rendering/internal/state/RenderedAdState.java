/*
 * Extends the state machine with a ComponentContext and a renderer held in a holder created from
 * ScopeFactory. PUBLICATION mode lets Kotlin's lazy initializer run on several threads at once,
 * keeping the first value published.
 */
package io.bidmachine.rendering.internal.state;

import io.bidmachine.rendering.internal.ComponentContext;

import jf.LazyHolder;

import kotlin.LazyThreadSafetyMode;

public final class RenderedAdState extends AdStateMachine {
    public final ComponentContext componentContext;
    public final Object lazyRenderer;

    public RenderedAdState(String issue, ComponentContext componentContext) {
        super(issue);
        this.componentContext = componentContext;
        this.lazyRenderer = kotlin.a_2.a(LazyThreadSafetyMode.PUBLICATION, new ScopeFactory(this));
    }

    /**
     * Casts the stored holder to LazyHolder on each call and returns its value as a
     * LifecycleScope.
     */
    public final LifecycleScope getRenderer() {
        return (LifecycleScope) ((LazyHolder) this.lazyRenderer).getValue();
    }
}
