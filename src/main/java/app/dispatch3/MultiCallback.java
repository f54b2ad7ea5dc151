/*
 * Implements eight callback interfaces in one class. The kind, fixed at construction, picks a
 * branch only in a_6(), a(Bundle) and a(List); the other overrides ignore it and always forward to
 * one fixed call. Two static helpers build a message from a prefix and an object and throw it, one
 * as an IllegalStateException and one as an SSLPeerUnverifiedException.
 */
package app.dispatch3;

import android.os.Bundle;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import yads.ef_2;
import yads.er5;
import yads.mx;
import yads.n30;
import yads.nb3;
import yads.nx;
import yads.pb3;
import yads.qe2;
import yads.r22;
import yads.rm1;
import yads.rn0;
import yads.ry;
import yads.s22;
import yads.s50;
import yads.s81;
import yads.sb1;
import yads.sb4;
import yads.sl2;
import yads.so1;
import yads.sp1;
import yads.t01;
import yads.t61;
import yads.t74;
import yads.tg5;
import yads.ti1;
import yads.vn4;
import yads.yb2;

public final class MultiCallback implements er5, pb3, ry, qe2, mx, nb3, sb4, r22 {
    public final int kind;

    public MultiCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Always throws. The message is value followed by the object's string form, so the prefix abc
     * with the object 7 gives abc7.
     */
    public static void throwIllegalState(Object object, String value) {
        throw new IllegalStateException(new StringBuilder(value).append(object).toString());
    }

    public static void throwPeerUnverified(Object object, String value) {
        // SSLPeerUnverifiedException is a checked exception. It is thrown and caught at once, so
        // that sneakyThrow can pass on the same exception without this method declaring it.
        try {
            throw new SSLPeerUnverifiedException(new StringBuilder(value).append(object).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean a_6(Object actual) {
        boolean result;
        // Only the listed kinds have their own test. Every other kind, such as 1 or 10, reaches
        // the default and casts actual to Double, so a Long there throws ClassCastException. The
        // unboxing cases throw NullPointerException for null.
        switch (this.kind) {
            case 0:
                result = rm1.a(((Long) actual).longValue());
                return result;
            case 6:
                return s81.a(((Double) actual).doubleValue());
            case 7:
                return s81.a(((Long) actual).longValue());
            case 8:
                // Unlike the other Long cases, this one passes the boxed Long, so no unboxing
                // happens at this line.
                return s81.b((Long) actual);
            case 9:
                return sb1.b(((Long) actual).longValue());
            case 11:
                return sb1.a(((Double) actual).doubleValue());
            case 12:
                return sb1.a(((Long) actual).longValue());
            case 15:
                result = so1.a(((Long) actual).longValue());
                return result;
            case 16:
                result = so1.b(((Long) actual).longValue());
                return result;
            case 17:
                return sp1.a(((Double) actual).doubleValue());
            case 19:
                result = t01.a(((Long) actual).longValue());
                return result;
            case 20:
                result = t01.b(((Long) actual).longValue());
                return result;
            case 21:
                return t61.a(((Double) actual).doubleValue());
            case 22:
                return t61.a(((Long) actual).longValue());
            case 23:
                return t61.b(((Long) actual).longValue());
            case 27:
                return ti1.c(((Long) actual).longValue());
            default:
                return ti1.a(((Double) actual).doubleValue());
        }
    }

    @Override
    public Object apply(Object transformed) {
        return new rn0((n30) transformed);
    }

    @Override
    public void b(Exception error) {
        sb4.a(error);
    }

    @Override
    public s22 a(vn4 source) {
        return t74.a(source);
    }

    @Override
    public void a(Object target, yb2 key) {
        rn0.a((ef_2) target, key);
    }

    @Override
    public nx a(Bundle bundle) {
        // Only kinds 4 and 14 are named; every other kind, including those that a_6 handles, uses
        // tg5.b.
        switch (this.kind) {
            case 4:
                return s50.a(bundle);
            case 14:
                return sl2.b(bundle);
            default:
                return tg5.b(bundle);
        }
    }

    @Override
    public boolean a(List list) {
        // Only kinds 10 and 24 are named; every other kind uses ti1.a.
        switch (this.kind) {
            case 10:
                return sb1.a(list);
            case 24:
                return t61.a(list);
            default:
                return ti1.a(list);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the original exception propagates. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
