package games.my.mrgs.internal.logger;

import android.content.Context;

import app.device.InternalThreads;

import java.io.File;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * The SDK's log delegate (MRGServiceLogger.delegate): every message that MRGSLog passes on is
 * written, in order on the serial executor, to the log files of storage.
 */
public final class LogListener {
    public final LogStorage storage;
    public final Logger logger;
    /** The server's answers set testMode (MRGServiceImpl.onResponse). */
    public final Options options = new Options();

    public static final class Options {
        public volatile boolean testMode;
    }

    public LogListener(Context context) {
        this.storage = new LogStorage(new File(context.getFilesDir(), "mrgs_logs"));
        this.logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                try {
                    storage.append(record.getMillis() + " " + record.getMessage());
                } catch (Exception ignored) {
                    // a log line that can't be written is dropped
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    public void onLog(String message) {
        final LogRecord record = new LogRecord(Level.INFO, message);
        InternalThreads.singleExecutor.execute(() -> logger.log(record));
    }
}
