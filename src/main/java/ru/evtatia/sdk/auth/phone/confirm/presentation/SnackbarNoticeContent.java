/*
 * Renders a notice inside a snackbar host as a three-argument composable lambda, forwarding the
 * captured host state and notice to NoticeComposables.NoticeSnackbarHost.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation;

import androidx.compose.material.b1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import ru.evtatia.sdk.guiCompose.views.notice.Notice;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeComposables;

public final class SnackbarNoticeContent implements Function3 {
    public final Notice notice;
    public final b1_2 snackbarHostState;

    public SnackbarNoticeContent(b1_2 snackbarHostState, Notice notice) {
        this.snackbarHostState = snackbarHostState;
        this.notice = notice;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is ignored; only the Composer and the changed-flags integer are read.
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Skips recomposition when nothing changed and the composer allows skipping
        if ((intValue & 17) != 16 || !((ComposerImpl) composer).getSkipping()) {
            NoticeComposables.NoticeSnackbarHost(this.snackbarHostState, this.notice, null, composer, 70, 4);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
