/*
 * Zero-argument producer bound to one property descriptor: kind 0 makes a new DescriptorInvoker
 * and any other kind returns the descriptor's computed value.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public final class LazyProvider implements Function0 {

    public final int kind;
    public final PropertyDescriptorImpl descriptor;

    public LazyProvider(PropertyDescriptorImpl descriptor, int kind) {
        this.kind = kind;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        // A new invoker is built on every call, so any caching must happen in the caller.
        switch (this.kind) {
            case 0:
                return new DescriptorInvoker(this.descriptor);
            default:
                return this.descriptor.computeValue();
        }
    }
}
