/*
 * Function2 that re-invokes a notice composable with the stored content: id 0 calls NormalNotice,
 * id 1 calls SuccessNotice and any other id calls ErrorNotice.
 */
package ru.evtatia.sdk.guiCompose.views.notice;

import androidx.compose.material.z0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoticeStateWrapper implements Function2 {
    /**
     * Fixed at construction, so one instance always calls the same notice.
     */
    public final int $r8$classId;
    public final z0_2 $content;
    public final int $$changed;

    /**
     * The id is the last constructor argument, after the changed flags.
     */
    public NoticeStateWrapper(z0_2 content, int i, int i2) {
        this.$r8$classId = i2;
        this.$content = content;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.$r8$classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The integer argument is read and discarded; each branch ORs bit 1 into $$changed before
        // n_2.W.
        switch (classId) {
            case 0:
                NoticeKt.NormalNotice(this.$content, composer, n_2.W(this.$$changed | 1));
                break;
            case 1:
                NoticeKt.SuccessNotice(this.$content, composer, n_2.W(this.$$changed | 1));
                break;
            default:
                NoticeKt.ErrorNotice(this.$content, composer, n_2.W(this.$$changed | 1));
                break;
        }
        return Unit.a;
    }
}
