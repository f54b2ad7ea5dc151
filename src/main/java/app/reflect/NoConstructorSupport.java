/*
 * Visitor for a container that rejects every constructor it is handed with an
 * IllegalStateException naming that constructor.
 */
package app.reflect;

import kotlin.Unit;

import app.core.MultiHandler;

import descriptors.LazyConstructor;

public final class NoConstructorSupport extends MultiHandler {
    @Override
    public final Object visitConstructor(LazyConstructor constructor, Object obj) {
        ((Unit) obj).getClass();
        throw new IllegalStateException("No constructors should appear here: " + constructor);
    }

    public NoConstructorSupport(Container container) {
        super(container);
    }
}
