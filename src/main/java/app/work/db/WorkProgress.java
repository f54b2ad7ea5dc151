/*
 * Pairs a work spec ID with its progress. Only progress is null-checked, so the ID may be null.
 */
package app.work.db;

public final class WorkProgress {
    public final String workSpecId;
    public final androidx.work.g_2 progress;

    public WorkProgress(String workSpecId, androidx.work.g_2 progress) {
        progress.getClass();
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
