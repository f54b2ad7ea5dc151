/*
 * Supplies a value computed from an Android Context on demand: get() passes the stored context to
 * s32.a, s32.b or s32.c for kind 0, 1 or 2, and to s32.d for any other kind.
 */
package app.dispatch3;

import android.content.Context;

import yads.pd5;
import yads.s32;

public final class ContextSupplier implements pd5 {
    public final int kind;
    public final Context context;

    public ContextSupplier(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return s32.a(context);
            case 1:
                return s32.b(context);
            case 2:
                return s32.c(context);
            default:
                return s32.d(context);
        }
    }
}
