/*
 * Wraps a notice host as a three-argument callback. Each invoke either calls K() on the composer
 * or draws NoticeKt.NoticeHost with the hostState and NoticeService captured at construction.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation;

import androidx.compose.material.b1_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import ru.evtatia.sdk.guiCompose.views.notice.NoticeKt;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

public final class NoticeLambda implements Function3 {
    public final b1_2 hostState;
    public final NoticeService notice;

    public NoticeLambda(b1_2 hostState, NoticeService notice) {
        this.hostState = hostState;
        this.notice = notice;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        b1_2 receiver = (b1_2) p0;
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // getClass() only makes a null receiver throw NullPointerException; NoticeHost gets the
        // stored hostState, not this receiver.
        receiver.getClass();
        androidx.compose.runtime.l_2 composerImpl;
        // Drawing is bypassed only when bit 4 is set, bit 0 is clear and x() returns true. For
        // example, flags 16 go to K() if x() is true, while flags 17 always draw.
        if ((intValue & 17) == 16 && (composerImpl = (androidx.compose.runtime.l_2) composer).x()) {
            composerImpl.K();
        } else {
            NoticeKt.NoticeHost(this.hostState, notice, null, composer, 70, 4);
        }
        return Unit.a;
    }
}
