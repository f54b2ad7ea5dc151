/*
 * Counts file system events by adding one to ScreenshotMonitor's shared screenshot counter for
 * each event the observer receives.
 */
package fingerprint.collect;

import android.os.FileObserver;

public final class FileChangeObserver extends FileObserver {
    public final int type;

    public FileChangeObserver(String path, int mask, int type) {
        super(path, mask);
        this.type = type;
    }

    @Override
    public final void onEvent(int event, String path) {
        // Both branches do the same thing, so neither the event kind, the path nor type changes
        // the count.
        switch (this.type) {
            case 0:
                ScreenshotMonitor.screenshotCount.getAndIncrement();
                return;
            default:
                ScreenshotMonitor.screenshotCount.getAndIncrement();
                return;
        }
    }
}
