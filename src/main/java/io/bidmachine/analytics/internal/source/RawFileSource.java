package io.bidmachine.analytics.internal.source;

import app.util.ReflectionUtils;
import fingerprint.collect.PipelineFunctions;

import com.explorestack.protobuf.ByteString;
import com.explorestack.protobuf.BytesValue;

import io.bidmachine.analytics.internal.model.ContentRequest;
import io.bidmachine.analytics.internal.read.ReadResponse;
import io.bidmachine.analytics.internal.util.JsonUtils;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads the whole file named by a file content source into a BytesValue.
 */
public final class RawFileSource implements ReadResponse.ContentReader {
    @Override
    public BytesValue load(ContentRequest.ContentSource contentSource) throws IOException {
        // Only file content sources are handled; any other source reaches the call below instead.
        if (contentSource instanceof ContentRequest.ContentSource.FileContentSource) {
            BytesValue.Builder newBuilder = BytesValue.newBuilder();
            FileInputStream fileInputStream = new FileInputStream(JsonUtils.toFileName(((ContentRequest.ContentSource.FileContentSource) contentSource).path()));
            ByteString readFrom;
            // On a read failure the stream is closed with that failure passed along, and the same
            // throwable is rethrown. On success the stream is closed before the result is built.
            try {
                readFrom = ByteString.readFrom(fileInputStream);
            } catch (Throwable th) {
                ReflectionUtils.closeSafely(fileInputStream, th);
                throw th;
            }
            fileInputStream.close();
            return newBuilder.setValue(readFrom).build();
        } else {
            PipelineFunctions.throwIllegalState("Check failed.");
            return null;
        }
    }
}
