/*
 * Tests an ApplicationExitInfo against a fixed long, through si.a for kind 0 or si.b for any other
 * kind, and returns the boolean answer boxed.
 */
package app.dispatch3;

import android.app.ApplicationExitInfo;

import kotlin.jvm.functions.Function1;

import yads.si;

public final class ExitInfoPredicate implements Function1 {
    public final int kind;
    public final long value;

    public ExitInfoPredicate(long value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object object) {
        boolean result;
        switch (this.kind) {
            case 0:
                result = si.a(this.value, (ApplicationExitInfo) object);
                // Boolean.valueOf returns the shared TRUE or FALSE instance rather than allocating
                // a new object.
                return Boolean.valueOf(result);
            default:
                result = si.b(this.value, (ApplicationExitInfo) object);
                return Boolean.valueOf(result);
        }
    }
}
