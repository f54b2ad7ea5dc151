/*
 * Collects class-to-ObjectEncoder registrations through the EncoderConfig interface and keeps one
 * shared MapEntryEncoder as the fallback.
 */
package app.protobuf;

import app.json.encoding.MapEntryEncoder;
import config.EncoderConfig;
import encoding.ObjectEncoder;

import java.util.HashMap;

public final class ProtobufEncoderBuilder implements EncoderConfig {

    public static final MapEntryEncoder DEFAULT_ENCODER = new MapEntryEncoder(2);

    public final HashMap objectEncoders;
    public final HashMap instanceEncoders;
    public final MapEntryEncoder fallbackEncoder;

    public ProtobufEncoderBuilder() {
        this.objectEncoders = new HashMap<>();
        this.instanceEncoders = new HashMap<>();
        this.fallbackEncoder = DEFAULT_ENCODER;
    }

    @Override
    public EncoderConfig registerEncoder(
            Class clazz, ObjectEncoder objectEncoder) {
        // A later registration for the same class replaces the earlier one and drops any entry for
        // that class from instanceEncoders. Returning this allows chained calls.
        this.objectEncoders.put(clazz, objectEncoder);
        this.instanceEncoders.remove(clazz);
        return this;
    }
}
