/*
 * Writes a fixed value into the captured MutableState when invoked, with kind alone deciding
 * whether that value is TRUE, FALSE or null.
 */
package ru.evtatia.sdk.auth.auxToken.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Sets the captured state to the value that belongs to {@code kind}. */
public final class SetFlagAction implements Function0 {
    /**
     * Kinds 0, 7 and 28 set TRUE; 1, 3, 4, 6, 8, 10, 11, 12, 19, 20, 21, 23, 26 and 27 set FALSE;
     * 2, 5, 9, 13 to 18, 22, 24 and 25 set null. Any other value, including negatives and anything
     * above 28, falls to the default branch and sets TRUE.
     */
    public final int kind;
    /**
     * Holds a Boolean or null; because it is Compose state, writing it through setValue makes any
     * composable that reads it recompose after invoke.
     */
    public final MutableState flag;

    /**
     * The kind is not validated, so any int is accepted and values outside 0 to 28 take the
     * default branch.
     */
    public SetFlagAction(MutableState flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.flag.setValue(Boolean.TRUE);
                return Unit.a;
            case 1:
                this.flag.setValue(Boolean.FALSE);
                return Unit.a;
            case 2:
                // Null is a third value distinct from FALSE, so readers of this state must handle
                // it instead of treating the value as a plain boolean.
                this.flag.setValue(null);
                return Unit.a;
            case 3:
                this.flag.setValue(Boolean.FALSE);
                return Unit.a;
            case 4:
                this.flag.setValue(Boolean.FALSE);
                return Unit.a;
            case 5:
                this.flag.setValue(null);
                return Unit.a;
            case 6:
                this.flag.setValue(Boolean.FALSE);
                return Unit.a;
            case 7:
                this.flag.setValue(Boolean.TRUE);
                return Unit.a;
            case 8:
                this.flag.setValue(Boolean.FALSE);
                return Unit.a;
            case 9:
                this.flag.setValue(null);
                return Unit.a;
            case 10:
                this.flag.setValue(Boolean.FALSE);
                return Unit.a;
            case 11:
                this.flag.setValue(Boolean.FALSE);
                return Unit.a;
            case 12:
                this.flag.setValue(Boolean.FALSE);
                return Unit.a;
            case 13:
                this.flag.setValue(null);
                return Unit.a;
            case 14:
                this.flag.setValue(null);
                return Unit.a;
            case 15:
                this.flag.setValue(null);
                return Unit.a;
            case 16:
                this.flag.setValue(null);
                return Unit.a;
            case 17:
                this.flag.setValue(null);
                return Unit.a;
            case 18:
                this.flag.setValue(null);
                return Unit.a;
            case 19:
                this.flag.setValue(Boolean.FALSE);
                return Unit.a;
            case 20:
                this.flag.setValue(Boolean.FALSE);
                return Unit.a;
            case 21:
                this.flag.setValue(Boolean.FALSE);
                return Unit.a;
            case 22:
                this.flag.setValue(null);
                return Unit.a;
            case 23:
                this.flag.setValue(Boolean.FALSE);
                return Unit.a;
            case 24:
                this.flag.setValue(null);
                return Unit.a;
            case 25:
                this.flag.setValue(null);
                return Unit.a;
            case 26:
                this.flag.setValue(Boolean.FALSE);
                return Unit.a;
            case 27:
                this.flag.setValue(Boolean.FALSE);
                return Unit.a;
            case 28:
                this.flag.setValue(Boolean.TRUE);
                return Unit.a;
            // Reached for any kind outside 0 to 28, so kind 29 or -1, for example, behaves the
            // same as kind 0.
            default:
                this.flag.setValue(Boolean.TRUE);
                return Unit.a;
        }
    }
}
