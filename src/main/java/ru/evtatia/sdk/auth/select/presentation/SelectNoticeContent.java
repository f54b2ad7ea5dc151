/*
 * Three-argument composable lambda that shows a Notice built from the stored scaffold state and
 * notice service. The first argument only receives a null check, and the second is the Composer
 * used for drawing.
 */
package ru.evtatia.sdk.auth.select.presentation;

import androidx.compose.material.b1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import ru.evtatia.sdk.guiCompose.views.notice.NoticeKt;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

public final class SelectNoticeContent implements Function3 {

    public final NoticeService notice;
    public final b1_2 scaffoldState;

    @Override
    public final Object invoke(Object state, Object badge, Object flag) {
        state.getClass();
        Composer composer = (Composer) badge;
        int mapped = ((Number) flag).intValue();
        // Flag value 16 with a skipping composer ends the group without drawing; any other value,
        // such as 17, draws the Notice.
        if ((mapped & 17) != 16 || ((ComposerImpl) composer).getSkipping() == false) {
            NoticeKt.Notice(scaffoldState, notice, null, composer, 70, 4);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public SelectNoticeContent(b1_2 scaffoldState, NoticeService notice) {
        this.scaffoldState = scaffoldState;
        this.notice = notice;
    }
}
