/*
 * Streams a file channel to Cronet as an upload body. The channel comes from c_2.b() the first
 * time any method needs it, and h guards that with a lock so it is opened at most once. getLength,
 * read and rewind all go through h, while close releases the channel only if it was opened.
 */
package org.chromium.net;

import fingerprint.collect.PipelineFunctions;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class d_2 extends UploadDataProvider {
    public final c_2 d;
    /**
     * Volatile so that a channel assigned inside the lock is seen by threads that check it without
     * locking.
     */
    public volatile FileChannel c;
    public final Object e = new Object();

    public d_2(c_2 channelOpener) {
        this.d = channelOpener;
    }

    @Override // org.chromium.net.UploadDataProvider
    public void close() throws IOException {
        FileChannel fileChannel = this.c;
        // If no method ever opened the channel, close does nothing and does not open one.
        if (fileChannel != null) {
            fileChannel.close();
        }
    }

    @Override // org.chromium.net.UploadDataProvider
    public long getLength() throws IOException {
        return h().size();
    }

    // Opens the channel on first use, once.
    public FileChannel h() throws IOException {
        FileChannel fileChannel;
        // Double-checked: the outer test skips the lock once the channel exists, and the inner
        // test stops two threads from both opening it.
        if (this.c == null) {
            synchronized (this.e) {
                if (this.c == null) {
                    this.c = this.d.b();
                }
            }
        }
        fileChannel = this.c;
        return fileChannel;
    }

    @Override // org.chromium.net.UploadDataProvider
    public void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer.hasRemaining()) {
            FileChannel openChannel = h();
            int total = 0;
            // Keeps reading while reads return 0 bytes, and stops at the first positive count or
            // at end of file (-1).
            while (total == 0) {
                int read = openChannel.read(byteBuffer);
                if (read == -1) {
                    break;
                }
                total += read;
            }
            // Success is reported even when end of file left the destination unfilled.
            uploadDataSink.onReadSucceeded(false);
            return;
        }
        PipelineFunctions.throwIllegalState("Cronet passed a buffer with no bytes remaining");
    }

    @Override // org.chromium.net.UploadDataProvider
    public void rewind(UploadDataSink uploadDataSink) throws IOException {
        // Opens the channel first if needed, then seeks back to the file start.
        h().position(0L);
        uploadDataSink.onRewindSucceeded();
    }
}
