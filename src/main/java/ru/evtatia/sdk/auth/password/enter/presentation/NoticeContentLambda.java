/*
 * Renders the notice area of the password-entry screen by calling NoticeKt.Notice with the
 * scaffold state and NoticeService captured at construction. PasswordEnterContent passes an
 * instance to the scaffold call as snackbarHost.
 */
package ru.evtatia.sdk.auth.password.enter.presentation;

import androidx.compose.material.b1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import ru.evtatia.sdk.guiCompose.views.notice.NoticeKt;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

public final class NoticeContentLambda implements Function3<b1_2, Composer, Integer, Unit> {
    public final b1_2 $scaffoldState;
    public final NoticeService $noticeState;

    public NoticeContentLambda(b1_2 b1_22, NoticeService noticeState) {
        this.$scaffoldState = b1_22;
        this.$noticeState = noticeState;
    }

    @Override
    public final Unit invoke(b1_2 topBar, Composer composer, Integer num) {
        l_2 composerImpl;
        // Mask 17 tests bit 0 and bit 4. Only the value 16 (bit 4 set, bit 0 clear), together with
        // a true x(), leads to K().
        if ((num.intValue() & 17) == 16 && (composerImpl = (l_2) composer).x()) {
            composerImpl.K();
        } else {
            NoticeKt.Notice(this.$scaffoldState, this.$noticeState, null, composer, 70, 4);
        }
        return Unit.a;
    }
}
