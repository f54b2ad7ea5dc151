/*
 * Supplies modifier queries and the container for a property accessor by delegating to two
 * abstract descriptors that subclasses provide. The external and inline flags come from the
 * function descriptor, the container and the bound state from the property descriptor, and the
 * other modifiers are fixed at false.
 */
package app.reflect;

import api.CallableRef;
import api.FunctionModifiers;
import calls.Caller;
import descriptors.LazyFunctionDescriptor;

public abstract class DescriptorBase extends CallableBase implements CallableRef, FunctionModifiers {
    @Override
    public final Container getContainer() {
        return getPropertyDescriptor().container;
    }

    @Override
    public final Caller getCaller() {
        // This accessor gives callers no Caller; they get null.
        return null;
    }

    public abstract LazyFunctionDescriptor getFunctionDescriptor();

    public abstract PropertyDescriptor getPropertyDescriptor();

    @Override
    public final boolean isExternal() {
        return getFunctionDescriptor().isExternal;
    }

    @Override
    public final boolean isInfix() {
        // The getClass call throws NullPointerException when no function descriptor exists, even
        // though the answer is the constant false.
        getFunctionDescriptor().getClass();
        return false;
    }

    @Override
    public final boolean isInline() {
        return getFunctionDescriptor().isInline;
    }

    @Override
    public final boolean isOperator() {
        getFunctionDescriptor().getClass();
        return false;
    }

    @Override
    public final boolean isSuspend() {
        getFunctionDescriptor().getClass();
        return false;
    }

    @Override
    public final boolean isBound() {
        return getPropertyDescriptor().isBound();
    }
}
