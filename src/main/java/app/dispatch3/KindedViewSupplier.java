/*
 * Returns a view taken from the captured target, chosen by the kind fixed at construction. Kinds 0
 * to 16 cast the target to ov1 and call one of its static accessors. Every other kind casts it to
 * qq1 instead, so the type the target must have depends on the kind.
 */
package app.dispatch3;

import android.view.View;

import yads.ov1;
import yads.qq1;
import yads.y16;

/** Supplies one of several views of the target, selected by kind. */
public final class KindedViewSupplier implements y16 {
    public final int kind;
    /**
     * Typed as Object because it may be an ov1 or a qq1. A target of the wrong type for its kind
     * fails only when a() runs.
     */
    public final Object target;

    public KindedViewSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final View a() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return ov1.a((ov1) target);
            case 1:
                return ov1.k((ov1) target);
            case 2:
                return ov1.l((ov1) target);
            case 3:
                return ov1.m((ov1) target);
            case 4:
                return ov1.n((ov1) target);
            case 5:
                return ov1.o((ov1) target);
            case 6:
                return ov1.p((ov1) target);
            case 7:
                return ov1.q((ov1) target);
            case 8:
                return ov1.c((ov1) target);
            case 9:
                return ov1.d((ov1) target);
            case 10:
                return ov1.e((ov1) target);
            case 11:
                return ov1.f((ov1) target);
            case 12:
                return ov1.g((ov1) target);
            case 13:
                return ov1.h((ov1) target);
            case 14:
                return ov1.i((ov1) target);
            // The letters break sequence here: kind 15 calls ov1.b, while kind 16 calls ov1.j.
            case 15:
                return ov1.b((ov1) target);
            case 16:
                return ov1.j((ov1) target);
            default:
                return qq1.a((qq1) target);
        }
    }
}
