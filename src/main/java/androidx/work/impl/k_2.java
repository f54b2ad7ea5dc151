/*
 * Holds a tag string and the constant b, which is one hour converted to 3,600,000 milliseconds.
 */
package androidx.work.impl;

import java.util.concurrent.TimeUnit;

public abstract class k_2 {
    public static final String a = androidx.work.v_2.g("UnfinishedWorkListener");
    public static final long b;

    static {
        b = TimeUnit.HOURS.toMillis(1L);
    }
}
