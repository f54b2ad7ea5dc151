/*
 * Keeps three dispatcher factory functions and exposes the main and io coroutine dispatchers
 * through kotlin Lazy values. kotlin computes each Lazy value on first getValue, synchronized by
 * default, and reuses it for every later call. DEFAULT is a shared instance built from three fixed
 * factory objects.
 */
package io.bidmachine.util;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SdkDispatchers {

    public static final SdkDispatchers DEFAULT = new SdkDispatchers(SdkDispatchers$Companion$default$1.i,
            SdkDispatchers$Companion$default$2.i, SdkDispatchers$Companion$default$3.i);

    public final Function0 mainFactory;
    public final Function0 ioFactory;
    public final Function0 defaultFactory;
    /**
     * These Lazy objects are created before the constructor body assigns the factories; this is
     * harmless only because lazy defers its initializer until the first getValue.
     */
    public final kotlin.Lazy mainDispatcher = kotlin.LazyKt.lazy(new SdkDispatchers$main$2(this));
    public final kotlin.Lazy ioDispatcher = kotlin.LazyKt.lazy(new SdkDispatchers$io$2(this));

    public SdkDispatchers(
            Function0 mainFactory,
            Function0 ioFactory,
            Function0 defaultFactory) {
        this.mainFactory = mainFactory;
        this.ioFactory = ioFactory;
        this.defaultFactory = defaultFactory;
        kotlin.LazyKt.lazy(new SdkDispatchers$default$2(this));
    }

    public final CoroutineDispatcher getIo() {
        return (CoroutineDispatcher) ioDispatcher.getValue();
    }

    public final CoroutineDispatcher getMain() {
        return (CoroutineDispatcher) mainDispatcher.getValue();
    }
}
