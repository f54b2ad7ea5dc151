/*
 * Wraps a ProviderFactoryLambda over the given holder and string in a LazyHolder made by
 * kotlin.a_2.b.
 */
package ru.fp.sdk.corext;

import lazyref.LazyHolder;

public final class LazyBinding {
    public final LazyHolder lazyValue;

    public LazyBinding(ComponentHolder componentHolder, String str) {
        this.lazyValue = kotlin.a_2.b(new ProviderFactoryLambda(componentHolder, str));
    }
}
