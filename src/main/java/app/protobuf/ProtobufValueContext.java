/*
 * Single-use bridge that lets a ValueEncoder write one scalar value for a field chosen by
 * ProtobufWriter. Before each value-encoder call the writer resets alreadyEncoded and sets field
 * and skipDefault. Each add then forwards to the writer's encodeObject or encodeInt with those
 * settings.
 */
package app.protobuf;

import com.google.firebase.encoders.EncodingException;
import encoding.FieldDescriptor;
import encoding.ValueEncoderContext;

import java.io.IOException;

/**
 * A {@link ValueEncoderContext} that serializes the data to protobuf. Calling add will encode the
 * structure to the output stream it has been constructed for.
 */
public final class ProtobufValueContext implements ValueEncoderContext {

    public final ProtobufWriter encoder;

    public boolean alreadyEncoded = false;
    public FieldDescriptor field;
    public boolean skipDefault = false;

    public ProtobufValueContext(ProtobufWriter encoder) {
        this.encoder = encoder;
    }

    @Override
    public ValueEncoderContext add(String value) throws IOException {
        // A second add during the same use throws EncodingException, so one value-encoder call
        // emits at most one value.
        if (this.alreadyEncoded) {
            throw new EncodingException(
                    "Cannot encode a second value in the ValueEncoderContext");
        }
        this.alreadyEncoded = true;
        this.encoder.encodeObject(this.field, value, this.skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(boolean value) throws IOException {
        if (this.alreadyEncoded) {
            throw new EncodingException(
                    "Cannot encode a second value in the ValueEncoderContext");
        }
        this.alreadyEncoded = true;
        // Booleans are written as the integers 1 and 0, so when skipDefault is set, false produces
        // no output.
        this.encoder.encodeInt(this.field, value ? 1 : 0, this.skipDefault);
        return this;
    }
}
