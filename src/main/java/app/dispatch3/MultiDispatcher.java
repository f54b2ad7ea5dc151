/*
 * Implements seven interfaces in one class and chooses the behavior of each interface method by
 * the kind given at construction. It also holds static helpers that each build a message and
 * throw. The predicate a_6 unboxes its argument as Long or Double, depending on kind, before
 * calling a static test. b_5, a(Bundle), a() and a(List) each pick between two or three delegates
 * and have a default branch, while b(Object) ignores kind. None of the static throw helpers
 * returns normally.
 */
package app.dispatch3;

import android.os.Bundle;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.SocketException;
import java.util.List;

import yads.er5;
import yads.h90;
import yads.mp0;
import yads.mv0;
import yads.mx;
import yads.n62;
import yads.n71;
import yads.n83;
import yads.nb1;
import yads.nb3;
import yads.nc1;
import yads.nf0;
import yads.nw4;
import yads.nx;
import yads.nz1;
import yads.o11;
import yads.o41;
import yads.ob2;
import yads.ob4;
import yads.op0;
import yads.ow4;
import yads.pf3;
import yads.s62;
import yads.z33;

public final class MultiDispatcher implements er5, mx, nb3, nz1, s62, mp0, h90 {
    public final int kind;

    public MultiDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Always throws. The message lists contentLength before streamLength, the reverse of the
     * parameter order.
     */
    public static void throwLengthMismatch(int streamLength, long contentLength) throws IOException {
        throw new IOException("Content-Length (" + contentLength + ") and stream length (" + streamLength + ") disagree");
    }

    public static void throwPortOutOfRange(int port, Object host) throws SocketException {
        throw new SocketException("No route to " + host + ":" + port + "; port is out of range");
    }

    /**
     * The message is prefix followed directly by value. For example, prefix "size=" and value 3
     * give "size=3". The other ob4 arguments are fixed.
     */
    public static void throwWithValue(int value, String prefix) throws ob4 {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new ob4(message, null, true, 1);
    }

    /**
     * Appends index to the caller's builder, so that builder is changed before the method throws.
     */
    public static void throwIndexOutOfBounds(int index, StringBuilder builder) {
        builder.append(index);
        String message = builder.toString();
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Concatenating onto an empty string turns each object into text with String.valueOf, so a
     * null argument appears as "null" in the message.
     */
    public static void throwConcatenated(Object first, Object second, Object third) {
        throw new z33("" + first + second + third);
    }

    public static void throwInterrupted(String message) throws InterruptedIOException {
        throw new InterruptedIOException(message);
    }

    public static void throwAssertion(String message, Throwable cause) {
        throw new AssertionError(message, cause);
    }

    @Override
    public boolean a_6(Object obj) {
        // Kinds 3, 4, 5, 13 and any unlisted kind share the default branch and expect a Double,
        // while kinds 0 to 2, 10 and 12 expect a Long. A wrong boxed type throws
        // ClassCastException. On the branches that call doubleValue or longValue, a null argument
        // throws NullPointerException.
        switch (this.kind) {
            case 0:
                return mv0.b((Long) obj);
            case 1:
                return mv0.c((Long) obj);
            case 2:
                return mv0.d((Long) obj);
            case 3:
            case 4:
            case 5:
            case 13:
            default:
                return o11.a((Double) obj);
            case 6:
                return n83.a(obj);
            case 7:
                return nb1.a(((Double) obj).doubleValue());
            case 8:
                return nc1.a(((Double) obj).doubleValue());
            case 9:
                return nc1.b(((Double) obj).doubleValue());
            case 10:
                return nc1.a(((Long) obj).longValue());
            case 11:
                return nc1.c(((Double) obj).doubleValue());
            case 12:
                return nc1.b(((Long) obj).longValue());
        }
    }

    @Override
    public n62[] b_5() {
        // Only kind 21 returns ob2.a(); every other kind returns pf3.a().
        switch (this.kind) {
            case 21:
                return ob2.a();
            default:
                return pf3.a();
        }
    }

    /**
     * Does not look at kind. Every instance casts the argument to nw4 and hands it to ow4.a.
     */
    public void b(Object obj) {
        ow4.a((nw4) obj);
    }

    @Override
    public nx a(Bundle bundle) {
        switch (this.kind) {
            case 4:
                return yads.n6.a(bundle);
            case 15:
                return nf0.a(bundle);
            default:
                return yads.o6_2.a(bundle);
        }
    }

    @Override
    public Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Only kind 25 uses op0.c. The checked reflection exceptions from op0 pass straight to the
        // caller.
        switch (this.kind) {
            case 25:
                return op0.c();
            default:
                return op0.d();
        }
    }

    @Override
    public boolean a(List list) {
        // Kinds 5 and 13 have their own delegates, and every other kind, including those used
        // elsewhere for Bundle or Double, falls to o41.a.
        switch (this.kind) {
            case 5:
                return n71.a(list);
            case 13:
                return nc1.a(list);
            default:
                return o41.a(list);
        }
    }
}
