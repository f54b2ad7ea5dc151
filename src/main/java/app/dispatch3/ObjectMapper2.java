/*
 * Maps each input through one of thirty static functions, chosen by the kind fixed at
 * construction. Kinds 0 to 28 are named, and every other value reaches bs1.j. Where a case casts
 * the input, that cast restricts the type the case accepts, and a mismatch throws
 * ClassCastException.
 */
package app.dispatch3;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

import yads.ap1;
import yads.ar1;
import yads.b00;
import yads.b51;
import yads.bc1;
import yads.bk1;
import yads.bm1;
import yads.bo1;
import yads.bs1;
import yads.hq1;
import yads.jv0;
import yads.ke1;
import yads.np2;
import yads.wo1;

public final class ObjectMapper2 implements Function1 {
    public final int kind;

    public ObjectMapper2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            // Kinds 0 and 1 both call ap1.b and differ only in the cast, jv0 or ke1.
            case 0:
                return ap1.b((jv0) o);
            case 1:
                return ap1.b((ke1) o);
            case 2:
                return ar1.a(o);
            case 3:
                return ar1.b(o);
            case 4:
                return ar1.c(o);
            case 5:
                return ar1.d(o);
            case 6:
                return ar1.e(o);
            case 7:
                return b00.a((np2) o);
            case 8:
                return yads.b2.a((WeakReference) o);
            case 9:
                return yads.b2.b((WeakReference) o);
            case 10:
                // Kinds 10, 11 and 19 require a String input.
                return b51.a((String) o);
            case 11:
                return bc1.a((String) o);
            case 12:
                return bk1.a((jv0) o);
            case 13:
                return bk1.a((ke1) o);
            case 14:
                return bk1.b((ke1) o);
            case 15:
                return bk1.a((wo1) o);
            case 16:
                return bk1.a((hq1) o);
            case 17:
                // The input is passed uncast here, so any object type gets past this line, unlike
                // kinds 12 to 16, which cast first.
                return bk1.a(o);
            case 18:
                return bm1.a(o);
            case 19:
                return bo1.a((String) o);
            case 20:
                return bs1.a(o);
            case 21:
                return bs1.b(o);
            case 22:
                return bs1.c(o);
            case 23:
                return bs1.d(o);
            case 24:
                return bs1.e(o);
            case 25:
                return bs1.f(o);
            case 26:
                return bs1.g(o);
            case 27:
                return bs1.h(o);
            case 28:
                return bs1.i(o);
            default:
                return bs1.j(o);
        }
    }
}
