/*
 * Implements many single-method callback interfaces in one class, and uses kind to pick behaviour
 * inside the methods that several kinds share. Each instance is used through whichever interface
 * its kind was built for. Methods that do not switch on kind, such as apply, invoke,
 * onInitializationCompleted and b, behave the same for every kind. Four static helpers build an
 * exception from concatenated message parts and throw it, so a call site can raise one in a single
 * call.
 */
package app.dispatch3;

import android.os.Bundle;

import java.io.IOException;
import java.util.List;

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

import yads.al1;
import yads.er5;
import yads.fk5;
import yads.hf4;
import yads.l00;
import yads.mx;
import yads.n62;
import yads.nb3;
import yads.nx;
import yads.ob3;
import yads.qe2;
import yads.s62;
import yads.w51;
import yads.wa0;
import yads.wm4;
import yads.ws3;
import yads.xm5;
import yads.y91;
import yads.yj1;
import yads.yu0;
import yads.z05;
import yads.z32;
import yads.z71;
import yads.za1;
import yads.zi3;
import yads.zn1;
import yads.zr1;
import yads.zw2;

public final class MultiInterfaceHandler implements er5, nb3, l00, mx, s62, qe2, yu0, wa0, ob3, al1, yads.g3_2 {
    public final int kind;

    public MultiInterfaceHandler(final int kind) {
        this.kind = kind;
    }

    /**
     * The message is str followed by both objects with no separator, so str "bad ", obj 1 and obj2
     * 2 give "bad 12". The method never returns normally.
     */
    public static void throwIllegalArgument(final Object obj, final Object obj2, final String str) {
        throw new IllegalArgumentException(str + obj + obj2);
    }
    
    /**
     * Throws KotlinReflectionInternalError whose message is str immediately followed by obj. The
     * method never returns normally.
     */
    public static void throwReflectionError(final Object obj, final String str) {
        throw new KotlinReflectionInternalError(str + obj);
    }
    
    /**
     * The message is str then o, and the given throwable is kept as the IOException's cause, so
     * its stack trace stays reachable.
     */
    public static void throwIOException(final Object o, final Throwable cause, final String str) throws IOException {
        throw new IOException(str + o, cause);
    }
    
    /**
     * A closing parenthesis is appended after the three objects. For example, str "f(" with
     * objects "a", ",", "b" produces "f(a,b)".
     */
    public static void throwReflectionErrorWithArgs(final String str, final Object obj, final Object obj2, final Object obj3) {
        throw new KotlinReflectionInternalError(str + obj + obj2 + obj3 + ')');
    }
    
    @Override
    public boolean a_6(final Object o) {
        // Kinds 0 to 2, 19, 20, 24 and the default unbox a Long; 15 to 17 pass it as a Long
        // object. Kind 18 unboxes a Double and kind 9 takes a String. A wrongly boxed argument
        // throws ClassCastException. Kinds 18 and 19 both call za1.a but reach different overloads
        // through the double and long argument types.
        switch (this.kind) {
            case 0: {
                return w51.b(((Long) o).longValue());
            }
            case 1: {
                return w51.c(((Long) o).longValue());
            }
            case 2: {
                return w51.d(((Long) o).longValue());
            }
            case 9: {
                return y91.a((String) o);
            }
            case 15: {
                return z71.a((Long) o);
            }
            case 16: {
                return z71.b((Long) o);
            }
            case 17: {
                return z71.c((Long) o);
            }
            case 18: {
                return za1.a(((Double) o).doubleValue());
            }
            case 19: {
                return za1.a(((Long) o).longValue());
            }
            case 20: {
                return za1.b(((Long) o).longValue());
            }
            case 24: {
                return zn1.a(((Long) o).longValue());
            }
            default: {
                return zr1.a(((Long) o).longValue());
            }
        }
    }
    
    @Override
    public Object apply(final Object o) {
        return ws3.a((fk5) o);
    }
    
    @Override
    public n62[] b_5() {
        // Only kind 6 returns the ws3 array. Every other kind, including those built for unrelated
        // interfaces, gets the xm5 array.
        switch (this.kind) {
            case 6: {
                return ws3.d();
            }
            default: {
                return xm5.a();
            }
        }
    }
    
    @Override
    public void invoke(final Object o) {
        z32.a((hf4) o);
    }
    
    @Override
    public void onInitializationCompleted() {
        z05.b();
    }
    
    @Override
    public void b() {
        zw2.c();
    }
    
    @Override
    public nx a(final Bundle bundle) {
        // Kind 5 builds the result from the bundle with wm4, and every other kind with zi3.
        switch (this.kind) {
            case 5: {
                return wm4.a(bundle);
            }
            default: {
                return zi3.a(bundle);
            }
        }
    }
    
    @Override
    public boolean a(final List list) {
        // Kind 3 checks the list with w51, kind 10 with yj1, and all other kinds with za1.
        switch (this.kind) {
            case 3: {
                return w51.a(list);
            }
            case 10: {
                return yj1.a(list);
            }
            default: {
                return za1.a(list);
            }
        }
    }
}
