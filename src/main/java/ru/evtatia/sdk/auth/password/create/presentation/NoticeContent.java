/*
 * Three-argument callback that ignores its b1_2 argument and renders NoticeKt.NoticeHost from the
 * captured snackbar host state and NoticeService.
 */
package ru.evtatia.sdk.auth.password.create.presentation;

import androidx.compose.material.b1_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import ru.evtatia.sdk.guiCompose.views.notice.NoticeKt;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

public final class NoticeContent implements Function3<b1_2, Composer, Integer, Unit> {
    public final b1_2 $snackbarHostState;
    public final NoticeService $notice;

    public NoticeContent(b1_2 snackbarHostState, NoticeService noticeService) {
        this.$snackbarHostState = snackbarHostState;
        this.$notice = noticeService;
    }

    @Override
    public final Unit invoke(b1_2 b1_2Var, Composer composer, Integer num) {
        Composer composer2 = composer;
        int iIntValue = num.intValue();
        // 17 selects bit 0 and bit 4. NoticeHost is skipped only when bit 4 is set, bit 0 is clear
        // and x() returns true; in that case K() is called instead.
        if ((iIntValue & 17) != 16 || !((androidx.compose.runtime.l_2) composer2).x()) {
            NoticeKt.NoticeHost(this.$snackbarHostState, this.$notice, null, composer2, 70, 4);
        } else {
            ((androidx.compose.runtime.l_2) composer2).K();
        }
        return Unit.a;
    }
}
