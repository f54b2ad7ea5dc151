package games.my.mrgs.internal.logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import games.my.mrgs.internal.LogToServerRequest;
import games.my.mrgs.internal.TransferManager;
import util.StringUtils;

/**
 * Kind 12 of the shrinker-merged net/jalvovia/TaggedHolder (which stays out of the build): holds
 * the SDK's LogListener for TransferManager and, on each pass of its thread, sends the first
 * finished log file as a LogToServer request. The file stays queued until the server confirms it
 * (ServerRequest deletes it then).
 */
public final class LogUploader {
    public final Object value;

    public LogUploader(Object value) {
        this.value = value;
    }

    /** Synchronized so that concurrent flushes do not read the queue at the same time. */
    public synchronized void flush() {
        LogListener logListener = (LogListener) this.value;
        if (logListener != null) {
            File file = logListener.storage.sentFiles.peek();
            if (file == null) {
                return;
            }
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                TransferManager.sendAsync(LogToServerRequest.createLogRequest(file.getName(), StringUtils.readText(fileInputStream)));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
