/*
 * Property accessor that is also a two-argument function, tied to one PropertyDescriptorImpl that
 * serves both as the reported property and as its descriptor.
 */
package app.reflect;

import api.PropertyRef;

import runtime.LazyHolder;

import kotlin.jvm.functions.Function2;

public final class DescriptorInvoker extends DescriptorInvokerBase implements Function2 {

    public final PropertyDescriptorImpl descriptor;

    public DescriptorInvoker(PropertyDescriptorImpl descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public final PropertyRef getProperty() {
        return this.descriptor;
    }

    @Override
    public final Object invoke(Object receiver, Object value) {
        // Resolves the descriptor's lazily held invoker, which must be a DescriptorInvoker or the
        // cast fails, and hands the receiver and value to its call method.
        return ((DescriptorInvoker) ((LazyHolder) this.descriptor.invoker).getValue()).call(receiver, value);
    }

    @Override
    public final PropertyDescriptor getPropertyDescriptor() {
        return this.descriptor;
    }
}
