/*
 * Six Function0 objects that each return a coroutine dispatcher when invoked. The three
 * SdkDispatchers$Companion$default$N classes hold no state, keep one shared instance each in i,
 * and return Dispatchers.Main, IO and Default in that order. The three per-instance classes keep
 * the SdkDispatchers they were made with and, on every invoke, call its mainFactory, ioFactory or
 * defaultFactory, so they return whatever that factory gives at the time.
 */
package io.bidmachine.util;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;

// The factories behind SdkDispatchers: the default ones give the coroutine library's dispatchers,
// the lazy ones call the instance's factory.

final class SdkDispatchers$Companion$default$1 implements Function0<Object> {
    static final SdkDispatchers$Companion$default$1 i = new SdkDispatchers$Companion$default$1();

    @Override
    public Object invoke() {
        return Dispatchers.getMain();
    }
}

final class SdkDispatchers$Companion$default$2 implements Function0<Object> {
    static final SdkDispatchers$Companion$default$2 i = new SdkDispatchers$Companion$default$2();

    @Override
    public Object invoke() {
        // IO is meant for blocking calls; it shares threads with Default but allows many more of
        // them at once.
        return Dispatchers.getIO();
    }
}

final class SdkDispatchers$Companion$default$3 implements Function0<Object> {
    static final SdkDispatchers$Companion$default$3 i = new SdkDispatchers$Companion$default$3();

    @Override
    public Object invoke() {
        return Dispatchers.getDefault();
    }
}

final class SdkDispatchers$main$2 implements Function0<Object> {
    private final SdkDispatchers dispatchers;

    SdkDispatchers$main$2(SdkDispatchers dispatchers) {
        this.dispatchers = dispatchers;
    }

    @Override
    public Object invoke() {
        // The factory field is read at each invoke, not when this object is made.
        return dispatchers.mainFactory.invoke();
    }
}

final class SdkDispatchers$io$2 implements Function0<Object> {
    private final SdkDispatchers dispatchers;

    SdkDispatchers$io$2(SdkDispatchers dispatchers) {
        this.dispatchers = dispatchers;
    }

    @Override
    public Object invoke() {
        return dispatchers.ioFactory.invoke();
    }
}

final class SdkDispatchers$default$2 implements Function0<Object> {
    private final SdkDispatchers dispatchers;

    SdkDispatchers$default$2(SdkDispatchers dispatchers) {
        this.dispatchers = dispatchers;
    }

    @Override
    public Object invoke() {
        return dispatchers.defaultFactory.invoke();
    }
}
