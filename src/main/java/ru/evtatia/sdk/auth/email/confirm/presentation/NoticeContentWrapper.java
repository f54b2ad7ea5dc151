/*
 * Three-argument callback that shows NoticeHost for the captured scaffold state and notice
 * service, or calls the composer's K() when its change check says so.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import androidx.compose.material.b1_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import ru.evtatia.sdk.guiCompose.views.notice.NoticeKt;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

public final class NoticeContentWrapper implements Function3 {
    public final b1_2 scaffoldState;
    public final NoticeService noticeModel;

    public NoticeContentWrapper(b1_2 scaffold, NoticeService noticeService) {
        this.scaffoldState = scaffold;
        this.noticeModel = noticeService;
    }

    @Override
    public final Object invoke(Object hostObj, Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        // K() runs only when the third argument masked with 17 equals 16 and x() is true.
        // Otherwise NoticeHost gets the fixed numbers 70 and 4 and a null third argument.
        if ((changed & 17) == 16 && ((androidx.compose.runtime.l_2) composer).x()) {
            ((androidx.compose.runtime.l_2) composer).K();
        } else {
            NoticeKt.NoticeHost(this.scaffoldState, this.noticeModel, null, composer, 70, 4);
        }
        return Unit.INSTANCE;
    }
}
