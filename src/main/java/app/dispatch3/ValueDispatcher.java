/*
 * Implements four callback interfaces on one object that holds nothing but kind, which picks the
 * static helper each callback calls: a boolean test of a boxed number, an n62 array factory, a
 * window-insets listener and a factory fed a Bundle. Each method reads only some kind values and
 * sends all others to a default helper, so one kind reaches different helpers depending on the
 * method called. The static helpers at the end build and throw common exceptions, some of them
 * checked ones thrown with no throws clause.
 */
package app.dispatch3;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.io.IOException;
import java.util.NoSuchElementException;

import yads.er5;
import yads.i81;
import yads.ih1;
import yads.ih5;
import yads.ii3;
import yads.ik5;
import yads.is1;
import yads.j56;
import yads.jk5;
import yads.k91;
import yads.kd2;
import yads.kh5;
import yads.ks1;
import yads.mx;
import yads.n62;
import yads.nx;
import yads.ob4;
import yads.s62;

public final class ValueDispatcher implements er5, mx, s62, OnApplyWindowInsetsListener {

    public final int kind;

    public ValueDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 7 expects a Double and every other kind a Long, so a wrong box throws a
     * ClassCastException; the branches that call longValue() also throw a NullPointerException for
     * a null argument.
     */
    @Override
    public boolean a_6(Object argument) {
        switch (kind) {
            case 1:
                return i81.a(((Long) argument).longValue());
            case 2:
                return i81.b((Long) argument);
            case 3:
                return i81.c((Long) argument);
            case 4:
                return i81.d((Long) argument);
            case 5:
                return i81.e((Long) argument);
            case 6:
                return i81.f((Long) argument);
            case 7:
                return ih1.a((Double) argument);
            case 11:
                return is1.a((Long) argument);
            case 18:
                return k91.a(((Long) argument).longValue());
            case 24:
                return ks1.e(((Long) argument).longValue());
            case 25:
                return ks1.f((Long) argument);
            case 26:
                return ks1.a(((Long) argument).longValue());
            case 27:
                return ks1.b(((Long) argument).longValue());
            case 28:
                return ks1.c(((Long) argument).longValue());
            // Every kind not listed, including 0, 12 to 17 and 19 to 23, ends here and needs a
            // Long.
            default:
                return ks1.d(((Long) argument).longValue());
        }
    }

    /**
     * Ignores kind and returns whatever j56.a builds.
     */
    @Override
    public n62[] b_5() {
        return j56.a();
    }

    /**
     * Kinds 19 and 20 pick kd2.a and kd2.c; any other kind, including those the other methods use,
     * falls to kd2.b.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (kind) {
            case 19:
                return kd2.a(view, insets);
            case 20:
                return kd2.c(view, insets);
            default:
                return kd2.b(view, insets);
        }
    }

    /**
     * Kinds 8, 9, 10 and 15 have their own helpers; any other kind builds through kh5.a.
     */
    @Override
    public nx a(Bundle bundle) {
        switch (kind) {
            case 8:
                return ih5.a(bundle);
            case 9:
                return ii3.a(bundle);
            case 10:
                return ik5.a(bundle);
            case 15:
                return jk5.a(bundle);
            default:
                return kh5.a(bundle);
        }
    }

    /**
     * Appends value to message, so message "bad: " with value 5 gives "bad: 5"; the method never
     * returns normally.
     */
    public static void throwIllegalArgument(Object value, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    /**
     * Wraps the message and cause in ob4 with the extra arguments true and 1 and throws it through
     * sneakyThrow, so no throws clause is needed whatever ob4 extends.
     */
    public static void throwWrapped(String message, Exception exception) {
        throw sneakyThrow(new ob4(message, exception, true, 1));
    }

    /**
     * Throws a checked IOException carrying the cause, without callers having to declare it.
     */
    public static void throwIoWithCause(String message, Throwable throwable) {
        throw sneakyThrow(new IOException(message, throwable));
    }

    public static void throwIllegalState(Throwable throwable) {
        throw new IllegalStateException(throwable);
    }

    public static void throwIo(String message) {
        throw sneakyThrow(new IOException(message));
    }

    // Throws the given throwable without declaring it, even if it is a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the JVM throws the same object unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
