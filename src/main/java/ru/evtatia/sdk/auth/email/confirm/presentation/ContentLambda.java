/*
 * Wraps a confirm button call as a two-argument function of a Composer and an Integer, choosing by
 * kind between EmailConfirmScreenKt.ConfirmButton and AppUtilsKt.confirmButton. Both branches pass
 * the same two flags, the action and the changed word with its lowest bit set through n_2.W, and
 * both return Unit.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.util3.AppUtilsKt;

public final class ContentLambda implements Function2 {

    // 0 renders the email confirm button, any other value the shared one
    public final int kind;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final Function0 action;

    public final int changed;

    public ContentLambda(boolean firstFlag, boolean secondFlag, Function0 action, int changed, int kind) {
        this.kind = kind;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer flags = (Integer) flagsArg;
        switch (kind) {
            case 0:
                // Both branches touch the Integer argument only once, so a null one throws
                // NullPointerException in either case; its value is otherwise unused.
                flags.getClass();
                EmailConfirmScreenKt.ConfirmButton(this.firstFlag, this.secondFlag, this.action, composer, n_2.W(this.changed | 1));
                return Unit.INSTANCE;
            default:
                flags.intValue();
                AppUtilsKt.confirmButton(this.firstFlag, this.secondFlag, this.action, composer, n_2.W(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
