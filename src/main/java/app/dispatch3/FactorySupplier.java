/*
 * Supplies an object by calling a static factory chosen by the kind fixed at construction, and
 * does nothing until invoke() runs. Kinds 0 to 28 each map to one call, and every other value,
 * negatives included, falls to ur2.b(). The class stores no result, so every invoke() makes a new
 * call.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.kw2;
import yads.lp3;
import yads.lv5;
import yads.mw2;
import yads.nh0;
import yads.ni4;
import yads.nw2;
import yads.nx2;
import yads.pi4;
import yads.pk0;
import yads.pp2;
import yads.pw2;
import yads.qx2;
import yads.rm5;
import yads.sd4;
import yads.sh0;
import yads.sp2;
import yads.tx2;
import yads.ur2;

/** Supplies the result of one of several static factories, selected by kind. */
public final class FactorySupplier implements Function0 {
    /**
     * Read on every call. The tx2 cases do not follow letter order: for example, kind 18 runs
     * tx2.e(), kind 19 runs tx2.i() and kind 20 runs tx2.b().
     */
    public final int kind;

    public FactorySupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return kw2.c();
            case 1:
                return lp3.c();
            case 2:
                return lv5.a();
            case 3:
                return mw2.c();
            case 4:
                return nh0.a();
            case 5:
                return ni4.a();
            case 6:
                return nw2.b();
            case 7:
                return nx2.c();
            case 8:
                return pi4.a();
            case 9:
                return pk0.a();
            case 10:
                return pp2.a();
            case 11:
                return pw2.b();
            case 12:
                return qx2.c();
            case 13:
                return rm5.b();
            case 14:
                return sd4.a();
            case 15:
                return sh0.a();
            case 16:
                return sh0.b();
            case 17:
                return sp2.a();
            case 18:
                return tx2.e();
            case 19:
                return tx2.i();
            case 20:
                return tx2.b();
            case 21:
                return tx2.f();
            case 22:
                return tx2.g();
            case 23:
                return tx2.h();
            case 24:
                return tx2.c();
            case 25:
                return tx2.j();
            case 26:
                return tx2.d();
            case 27:
                // Passes a null a0_2 to the one-argument ur2.a, which is a different call from the
                // no-argument ur2.a() of kind 28.
                return ur2.a((kotlinx.coroutines.a0_2) null);
            case 28:
                return ur2.a();
            default:
                return ur2.b();
        }
    }
}
