package games.my.mrgs.internal.logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The SDK's log files in one folder. Lines go to the current file; a file that reaches
 * MAX_FILE_SIZE is closed into sentFiles, the queue that is uploaded with LogToServer requests;
 * ServerRequest deletes a file once the server confirms it. failedFiles holds files whose upload
 * failed.
 */
public final class LogStorage {
    public static final long MAX_FILE_SIZE = 64 * 1024;

    public final File directory;
    public final LinkedBlockingQueue<File> sentFiles = new LinkedBlockingQueue<>();
    public final LinkedBlockingQueue<File> failedFiles = new LinkedBlockingQueue<>();
    public File current;

    public LogStorage(File directory) {
        this.directory = directory;
        directory.mkdirs();
        final File[] existing = directory.listFiles();
        if (existing != null) {
            for (File file : existing) {
                sentFiles.add(file);
            }
        }
    }

    public synchronized void append(String line) throws IOException {
        if (current == null) {
            current = new File(directory, "log_" + System.currentTimeMillis() + ".txt");
        }
        try (FileOutputStream out = new FileOutputStream(current, true)) {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        }
        if (current.length() >= MAX_FILE_SIZE) {
            sentFiles.add(current);
            current = null;
        }
    }
}
