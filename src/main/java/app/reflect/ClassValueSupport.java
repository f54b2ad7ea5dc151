/*
 * Probes in a static initialiser whether java.lang.ClassValue can be loaded, while the exposed
 * constant is set to 0 whatever the probe returns.
 */
package app.reflect;

import kotlin.Result;

import runtime.ResultCompanion;

public abstract class ClassValueSupport {

    /**
     * Assigned in the static block rather than inline, so it is not a compile-time constant and
     * reading it, as ReflectCaches does, runs this class's initialiser.
     */
    public static final int CLASS_VALUE_AVAILABLE;

    static {
        CLASS_VALUE_AVAILABLE = 0;
        // Probes for java.lang.ClassValue; the outcome is not kept.
        Object result;
        try {
            ResultCompanion companion = Result.c;
            result = Class.forName("java.lang.ClassValue");
        } catch (Throwable throwable) {
            ResultCompanion companion = Result.c;
            result = new Result.Failure(throwable);
        }
        if (!(result instanceof Result.Failure)) {
            Class cls = (Class) result;
            result = Boolean.TRUE;
        }
        Object available = Boolean.FALSE;
        if (!(result instanceof Result.Failure)) {
            available = result;
        }
    }
}
