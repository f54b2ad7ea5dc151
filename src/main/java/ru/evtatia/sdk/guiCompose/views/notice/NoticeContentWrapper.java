/*
 * Function2 that replays one of two composable calls with stored arguments, chosen by $r8$classId:
 * id 0 calls NoticeKt.NoticeHost, and any other id calls ActionTextKt.ActionText. The three Object
 * fields are cast to the chosen call's parameter types, so the stored arguments must match the id.
 */
package ru.evtatia.sdk.guiCompose.views.notice;

import androidx.compose.material.b1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.Modifier;

import components.ActionTextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NoticeContentWrapper implements Function2 {
    public final int $r8$classId;
    public final Object $firstArg;
    public final Object $secondArg;
    public final Object $thirdArg;
    public final int $$changed;
    public final int $$default;

    /**
     * The id comes last, after the changed flags i and the default mask i2.
     */
    public NoticeContentWrapper(Object firstArg, Object secondArg, Object thirdArg, int i, int i2, int i3) {
        this.$r8$classId = i3;
        this.$firstArg = firstArg;
        this.$secondArg = secondArg;
        this.$thirdArg = thirdArg;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                // Example: an id of 0 with a String in $firstArg fails with ClassCastException at
                // this cast.
                b1_2 hostState = (b1_2) this.$firstArg;
                NoticeService noticeService = (NoticeService) this.$secondArg;
                Modifier modifier = (Modifier) this.$thirdArg;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // $$default passes through unchanged, while $$changed gets bit 1 ORed in before
                // n_2.W; the integer argument is only null-checked.
                NoticeKt.NoticeHost(hostState, noticeService, modifier, composer, n_2.W(this.$$changed | 1), this.$$default);
                return Unit.a;
            }
            default: {
                String title = (String) this.$firstArg;
                String text = (String) this.$secondArg;
                Function0 onClick = (Function0) this.$thirdArg;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ActionTextKt.ActionText(title, text, onClick, composer2, n_2.W(this.$$changed | 1), this.$$default);
                return Unit.a;
            }
        }
    }
}
