package app.protobuf;

import app.json.encoding.MapEntryEncoder;
import com.google.firebase.encoders.EncodingException;
import encoding.ObjectEncoder;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * Class that can protobuf encode giving "root" object instance.
 */
public final class ProtobufEncoder {
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final ObjectEncoder fallbackEncoder;

    public ProtobufEncoder(
            HashMap objectEncoders,
            HashMap valueEncoders,
            MapEntryEncoder fallbackEncoder) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Protobuf encodes the given Object and writes it to the outputstream.
     */
    public void encode(Object object, OutputStream output) throws IOException {
        // reads the writer's charset constant; the value is not used
        Object charset = ProtobufWriter.UTF_8;
        ProtobufWriter writer = new ProtobufWriter(
                output, this.objectEncoders, this.valueEncoders, this.fallbackEncoder);
        // A null root writes nothing and raises no error.
        if (object == null) {
            return;
        }
        // The root needs an object encoder for its exact class. Value and fallback encoders apply
        // only to nested fields, so an unregistered root throws.
        ObjectEncoder encoder = (ObjectEncoder)this.objectEncoders.get(object.getClass());
        if (encoder != null) {
            // Root fields go straight to the stream, with no tag or length around the root.
            encoder.encode(object, writer);
        } else {
            throw new EncodingException("No encoder for " + object.getClass());
        }
    }
}
