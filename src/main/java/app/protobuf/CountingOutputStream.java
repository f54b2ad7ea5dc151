package app.protobuf;

import app.dispatch3.RangeErrors;

import java.io.OutputStream;

/**
 * {@link OutputStream} implementation that counts the number of bytes of the data it receives.
 */
public final class CountingOutputStream extends OutputStream {
    public long count;

    @Override
    public void write(byte[] bytes, int offset, int length) {
        // The sum below zero catches int overflow when offset and length are both large.
        if (offset < 0 || offset > bytes.length || length < 0 || offset + length > bytes.length
                || offset + length < 0) {
            RangeErrors.invalidRange();
        } else {
            // Bytes are only counted, never kept.
            count += length;
        }
    }

    @Override
    public void write(byte[] bytes) {
        count += bytes.length;
    }

    @Override
    public void write(int b) {
        count++;
    }
}
