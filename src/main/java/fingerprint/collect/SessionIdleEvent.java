/*
 * Watches a directory for newly created files and increments the shared ScreenshotMonitor counter
 * once per creation event.
 */
package fingerprint.collect;

import android.os.FileObserver;

import java.io.File;

public final class SessionIdleEvent extends FileObserver {

    public final int kind;

    public SessionIdleEvent(File file, int kind) {
        // Only CREATE events are delivered, so edits and deletions are not counted.
        super(file, FileObserver.CREATE);
        this.kind = kind;
    }

    @Override
    public final void onEvent(int event, String path) {
        // Both branches do the same increment, so kind does not change the behaviour here.
        switch (this.kind) {
            case 0:
                ScreenshotMonitor.screenshotCount.getAndIncrement();
                break;
            default:
                ScreenshotMonitor.screenshotCount.getAndIncrement();
                break;
        }
    }
}
