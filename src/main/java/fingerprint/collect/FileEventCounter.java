/*
 * Watches one directory for newly created files and adds one to ScreenshotMonitor's shared
 * screenshot count for each event, whatever the path.
 */
package fingerprint.collect;

import android.os.FileObserver;

import java.io.File;

/**
 * Counts the files created in a screenshot folder (API 29+).
 */
public final class FileEventCounter extends FileObserver {
    public final int type;

    public FileEventCounter(File dir, int type) {
        // The CREATE mask limits events to new files; FileObserver reports nothing until
        // startWatching is called.
        super(dir, FileObserver.CREATE);
        this.type = type;
    }

    @Override
    public final void onEvent(int event, String path) {
        // The count is atomic because FileObserver calls onEvent on its own background thread.
        ScreenshotMonitor.screenshotCount.getAndIncrement();
    }
}
