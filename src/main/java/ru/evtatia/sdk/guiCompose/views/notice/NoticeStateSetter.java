/*
 * Function1 that writes its argument, or a flag derived from it, into the stored $state, in the
 * way $r8$classId selects.
 */
package ru.evtatia.sdk.guiCompose.views.notice;

import androidx.compose.runtime.y0_2;
import androidx.compose.ui.text.f0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoticeStateSetter implements Function1 {
    public final int $r8$classId;
    public final y0_2 $state;

    public NoticeStateSetter(y0_2 state, int i) {
        this.$r8$classId = i;
        this.$state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Id 0 sets TRUE only when layoutResult.b.f exceeds 1 and never writes FALSE; id 1 stores
        // the whole f0_2 result; any other id stores the String argument. Each branch rejects a
        // null argument through getClass.
        switch (this.$r8$classId) {
            case 0:
                f0_2 layoutResult = (f0_2) obj;
                layoutResult.getClass();
                if (layoutResult.b.f > 1) {
                    this.$state.setValue(Boolean.TRUE);
                }
                return Unit.a;
            case 1:
                f0_2 layoutResult2 = (f0_2) obj;
                layoutResult2.getClass();
                this.$state.setValue(layoutResult2);
                return Unit.a;
            default:
                String str = (String) obj;
                str.getClass();
                this.$state.setValue(str);
                return Unit.a;
        }
    }
}
