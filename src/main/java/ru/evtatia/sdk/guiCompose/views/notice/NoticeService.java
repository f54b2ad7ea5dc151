package ru.evtatia.sdk.guiCompose.views.notice;

import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

/**
 * Shows one notice at a time. type holds the current style and starts at NORMAL; job references
 * only the newest notice's job.
 */
public final class NoticeService {
    public Job job;
    public final CoroutineScope scope;
    public final MutableState type;
    public final SnackbarHostState snackbarHostState;

    public NoticeService(SnackbarHostState snackbarHostState) {
        this(snackbarHostState, CoroutineScopeKt.MainScope());
    }

    public NoticeService(SnackbarHostState snackbarHostState, CoroutineScope coroutineScope) {
        snackbarHostState.getClass();
        this.snackbarHostState = snackbarHostState;
        this.scope = coroutineScope;
        this.type = SnapshotStateKt.mutableStateOf(Notice.Type.NORMAL, SnapshotStateKt.structuralEqualityPolicy());
    }

    public final void showNotice(Notice.Type noticeType, String message) {
        // Cancels the notice that is still shown before launching a new one
        Job currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        // type is set before the launch, so the new style is in place before the new job
        // exists.
        this.type.setValue(noticeType);
        this.job = NoticeKt.launchNotice(this.scope, this.snackbarHostState, message);
    }
}
