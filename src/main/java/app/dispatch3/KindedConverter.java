/*
 * Applies one of thirty static conversions to each input passed to invoke(), chosen by the kind
 * fixed at construction. Kinds 0 to 28 each name one call, and every other value reaches ti1.a.
 * Most cases pass the input as a plain Object; the few that cast it first accept only that type.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;

import yads.rb4;
import yads.rc1;
import yads.rm1;
import yads.s81;
import yads.s91;
import yads.sb1;
import yads.so1;
import yads.sp1;
import yads.t01;
import yads.t61;
import yads.tc1;
import yads.ti1;

/** Converts its input through one of several static converters, selected by kind. */
public final class KindedConverter implements Function1 {
    public final int kind;

    public KindedConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                return rb4.c(input);
            case 1:
                return rb4.b(input);
            case 2:
                return rb4.a(input);
            case 3:
                // Unlike kind 2, this case casts to Number first, so a non-Number input throws
                // ClassCastException; kind 4 does the same.
                return rb4.a((Number) input);
            case 4:
                return rb4.b((Number) input);
            case 5:
                // Kinds 5, 12 and 28 require a String input. A null passes the cast unchanged.
                return rc1.a((String) input);
            case 6:
                return rm1.a(input);
            case 7:
                return rm1.b(input);
            case 8:
                return rm1.c(input);
            case 9:
                return rm1.d(input);
            case 10:
                return rm1.e(input);
            case 11:
                return s81.a(input);
            case 12:
                return s91.a((String) input);
            case 13:
                return sb1.a(input);
            case 14:
                return sb1.b(input);
            case 15:
                return sb1.c(input);
            case 16:
                return sb1.d(input);
            case 17:
                return sb1.e(input);
            case 18:
                return sb1.f(input);
            case 19:
                return sb1.g(input);
            case 20:
                return so1.a(input);
            case 21:
                return so1.b(input);
            case 22:
                return sp1.a(input);
            case 23:
                return t01.a(input);
            case 24:
                return t01.b(input);
            case 25:
                return t61.a(input);
            case 26:
                return t61.b(input);
            case 27:
                return t61.c(input);
            case 28:
                return tc1.a((String) input);
            default:
                return ti1.a(input);
        }
    }
}
