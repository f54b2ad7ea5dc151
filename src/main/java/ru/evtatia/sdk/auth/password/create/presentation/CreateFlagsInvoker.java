/*
 * Function2 that, when invoked with a Composer and a boxed int, calls
 * PasswordCreateScreenKt2.ValidationViews again with the three booleans and the change mask
 * captured at construction.
 */
package ru.evtatia.sdk.auth.password.create.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreateFlagsInvoker implements Function2 {
    public final boolean firstCondition;
    public final boolean secondCondition;
    public final boolean thirdCondition;
    public final int changed;

    public CreateFlagsInvoker(boolean firstCondition, boolean secondCondition, boolean thirdCondition, int changed) {
        this.firstCondition = firstCondition;
        this.secondCondition = secondCondition;
        this.thirdCondition = thirdCondition;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The boxed int is cast and ignored. The stored mask gets bit 0 set (changed | 1) before
        // updateChangedFlags, so a stored 4 is passed on as updateChangedFlags(5).
        PasswordCreateScreenKt2.ValidationViews(this.firstCondition, this.secondCondition, this.thirdCondition, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
