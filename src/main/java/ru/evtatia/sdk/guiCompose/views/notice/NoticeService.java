package ru.evtatia.sdk.guiCompose.views.notice;

import androidx.compose.material.b1_2;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.s0_2;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.l1_2;
import kotlinx.coroutines.u1;

import scope.AppScope;

/**
 * Shows one notice at a time. type holds the current style and starts at NORMAL; job references
 * only the newest notice's job.
 */
public final class NoticeService {
    public u1 job;
    public final AppScope scope;
    public final ParcelableSnapshotMutableState type;
    public final b1_2 snackbarHostState;

    public NoticeService(b1_2 snackbarHostState, AppScope coroutineScope) {
        snackbarHostState.getClass();
        this.snackbarHostState = snackbarHostState;
        this.scope = coroutineScope;
        this.type = n_2.K(Notice$Type.NORMAL, s0_2.h);
    }

    public final void showNotice(Notice$Type noticeType, String message) {
        // Cancels the notice that is still shown before launching a new one
        l1_2 currentJob = this.job;
        if (currentJob != null) {
            currentJob.i(null);
        }
        // type is set before b0_2.B is called, so the new style is in place before the new job
        // exists.
        this.type.setValue(noticeType);
        NoticeService$showNotice$2 block = new NoticeService$showNotice$2(this, message, null, null, null);
        this.job = b0_2.B(this.scope, null, null, block, 3);
    }
}
