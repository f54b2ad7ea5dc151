/*
 * Supplies an in-memory ByteBuffer to Cronet as an upload body. getLength reports the buffer's
 * limit, read copies as much of the remaining bytes as the destination can take, and rewind sets
 * the position back to 0 so the same bytes can be sent again.
 */
package org.chromium.net;

import fingerprint.collect.PipelineFunctions;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class b_2 extends UploadDataProvider {
    public final ByteBuffer c;

    public b_2(ByteBuffer c) {
        this.c = c;
    }

    @Override // org.chromium.net.UploadDataProvider
    public long getLength() {
        // Uses limit, not remaining(), because rewind always restarts at index 0, so the full body
        // length is the limit.
        return this.c.limit();
    }

    @Override // org.chromium.net.UploadDataProvider
    public void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) {
        if (byteBuffer.hasRemaining()) {
            if (byteBuffer.remaining() >= this.c.remaining()) {
                byteBuffer.put(this.c);
            } else {
                // Copy only as much as fits, then restore the original limit.
                int limit = this.c.limit();
                int position = this.c.position();
                ByteBuffer source = this.c;
                ((Buffer) source).limit(position + byteBuffer.remaining());
                byteBuffer.put(this.c);
                ((Buffer) this.c).limit(limit);
            }
            // False is passed as the final-chunk flag on every read, including the one that drains
            // the buffer.
            uploadDataSink.onReadSucceeded(false);
            return;
        }
        // A destination with no room is reported as an illegal state instead of reading.
        PipelineFunctions.throwIllegalState("Cronet passed a buffer with no bytes remaining");
    }

    @Override // org.chromium.net.UploadDataProvider
    public void rewind(UploadDataSink uploadDataSink) {
        ((Buffer) this.c).position(0);
        uploadDataSink.onRewindSucceeded();
    }
}
