/*
 * Writes protobuf wire format straight to an OutputStream. Each value gets a varint key, made of
 * the field's Protobuf tag shifted left three bits plus a wire type, followed by its payload.
 * encodeObject picks a path by runtime type: scalar writers, registered ObjectEncoders or
 * ValueEncoders, enum numbers, or the fallback encoder. A nested message is encoded twice, first
 * into a CountingOutputStream to learn its length and then into the real stream, so encoders must
 * produce identical bytes on both passes. A single ProtobufValueContext is reused for every
 * value-encoder call.
 */
package app.protobuf;

import app.json.encoding.MapEntryEncoder;
import com.google.firebase.encoders.EncodingException;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import encoding.ValueEncoder;
import v7.MapUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * A {@link ObjectEncoderContext} that can encode nested objects and writes them to an output stream,
 * encoded with protobuf.
 */
public final class ProtobufWriter implements ObjectEncoderContext {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Fixed descriptors: "key" carries tag 1 and "value" carries tag 2.
     */
    public static final FieldDescriptor KEY_FIELD =
            new FieldDescriptor(
                    "key", MapUtils.toMap(MapUtils.mapOf(Protobuf.class, new ProtobufConfig(1))));

    public static final FieldDescriptor VALUE_FIELD =
            new FieldDescriptor(
                    "value", MapUtils.toMap(MapUtils.mapOf(Protobuf.class, new ProtobufConfig(2))));

    /**
     * Encoder that encodeNested uses for every entry of a Map value.
     */
    public static final MapEntryEncoder NATIVE_ENCODER = new MapEntryEncoder(1);

    public final ObjectEncoder fallbackEncoder;

    /**
     * out is not final because encodeNested swaps it out during the counting pass.
     */
    public OutputStream out;
    public final HashMap encoders;
    public final HashMap valueEncoders;
    public final ProtobufValueContext valueContext = new ProtobufValueContext(this);

    /**
     * Create a protobuf encoder context that writes to the given outputstream.
     */
    public ProtobufWriter(OutputStream out, HashMap objectEncoders, HashMap valueEncoders,
                   ObjectEncoder fallbackEncoder) {
        this.out = out;
        this.encoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Throws EncodingException when the descriptor has no Protobuf entry in its properties.
     */
    public static int tagOf(FieldDescriptor field) {
        Protobuf annotation = (Protobuf)field.properties.get(Protobuf.class);
        if (annotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return annotation.tag();
    }

    /**
     * The add methods always skip defaults, so a zero, an empty string or an empty byte array
     * produces no output for the field.
     */
    @Override
    public ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
        encodeInt(field, value, true);
        return this;
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
        encodeLong(field, value, true);
        return this;
    }

    @Override
    public ObjectEncoderContext add(
            FieldDescriptor field, Object obj) throws IOException {
        encodeObject(field, obj, true);
        return this;
    }

    public void encodeInt(FieldDescriptor field, int value, boolean skipDefault)
            throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        Protobuf annotation = (Protobuf)field.properties.get(Protobuf.class);
        if (annotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }

        switch (annotation.intEncoding()) {
            case DEFAULT:
                // Wire type 0 with a plain varint payload. A negative int goes to writeVarint32,
                // whose unsigned shift makes it take five bytes.
                writeVarint32(annotation.tag() << 3);
                writeVarint32(value);
                break;
            case SIGNED:
                writeVarint32(annotation.tag() << 3);
                // ZigZag maps signed values to small unsigned ones (0→0, -1→1, 1→2, -2→3), so
                // small negative numbers stay short.
                writeVarint32((value << 1) ^ (value >> 31));
                break;
            case FIXED:
                // Wire type 5 marks a 4-byte little-endian payload; for example, tag 3 gives the
                // key (3<<3)|5 = 29.
                writeVarint32((annotation.tag() << 3) | 5);
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
                break;
            default:
        }
    }

    public void encodeLong(FieldDescriptor field, long value, boolean skipDefault)
            throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        Protobuf annotation = (Protobuf)field.properties.get(Protobuf.class);
        if (annotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }

        switch (annotation.intEncoding()) {
            case DEFAULT:
                writeVarint32(annotation.tag() << 3);
                writeVarint64(value);
                break;
            case SIGNED:
                writeVarint32(annotation.tag() << 3);
                // 64-bit ZigZag: the arithmetic shift by 63 gives all ones for negative values and
                // zero otherwise.
                writeVarint64((value << 1) ^ (value >> 63));
                break;
            case FIXED:
                // Wire type 1 marks an 8-byte little-endian payload.
                writeVarint32((annotation.tag() << 3) | 1);
                out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
                break;
            default:
        }
    }

    /**
     * Null writes nothing. A Collection repeats the field once per element with skipDefault off,
     * so zeros and empty strings inside it are still written. Each Map entry becomes its own
     * nested message under the same tag.
     */
    public void encodeObject(FieldDescriptor field, Object obj, boolean skipDefault)
            throws IOException {
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence str = (CharSequence)obj;
            if (skipDefault && str.length() == 0) {
                return;
            }
            // Wire type 2 is length-delimited: the key, then the UTF-8 byte length, then the
            // bytes. For example, "hé" with tag 1 gives key 10 and length 3.
            writeVarint32(tagOf(field) << 3 | 2);
            byte[] encodedString;
            int length;

            encodedString = str.toString().getBytes(UTF_8);
            length = encodedString.length;
            writeVarint32(length);
            out.write(encodedString);
        } else if (obj instanceof Collection) {
            Collection<?> coll = (Collection<?>)obj;
            for (Object o : coll) {
                encodeObject(field, o, false);
            }
        } else if (obj instanceof Map) {
            Map<?, ?> map = (Map<?, ?>)obj;
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                encodeNested(NATIVE_ENCODER, field, entry, false);
            }
        } else if (obj instanceof Double) {
            double value = (Double)obj;
            // -0.0 == 0 is also true, so negative zero is dropped as well when skipDefault is set.
            if (skipDefault && value == 0) {
                return;
            }
            writeVarint32(tagOf(field) << 3 | 1);
            out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble((double)obj).array());
            return;
        } else if (obj instanceof Float) {
            float value = (Float)obj;
            if (skipDefault && value == 0) {
                return;
            }
            writeVarint32(tagOf(field) << 3 | 5);
            out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat((float)obj).array());
            return;
        } else if (obj instanceof Number) {
            encodeLong(field, ((Number)obj).longValue(), skipDefault);
        } else if (obj instanceof Boolean) {
            encodeInt(field, ((Boolean)obj) ? 1 : 0, skipDefault);
        } else if (obj instanceof byte[]) {
            byte[] bytes = (byte[])obj;
            if (skipDefault && bytes.length == 0) {
                return;
            }
            writeVarint32(tagOf(field) << 3 | 2);
            writeVarint32(bytes.length);
            out.write(bytes);
            return;
        } else {
            // The lookup uses the exact runtime class, so a subclass of a registered type does not
            // match here and falls through to the later checks.
            ObjectEncoder objectEncoder = (ObjectEncoder)encoders.get(obj.getClass());
            if (objectEncoder != null) {
                encodeNested(objectEncoder, field, obj, skipDefault);
                return;
            }
            ValueEncoder valueEncoder = (ValueEncoder)valueEncoders.get(obj.getClass());
            if (valueEncoder != null) {
                ProtobufValueContext ctx = this.valueContext;
                // The shared context is reset before each use so that its one-value guard applies
                // per call.
                ctx.alreadyEncoded = false;
                ctx.field = field;
                ctx.skipDefault = skipDefault;
                valueEncoder.encode(obj, ctx);
                return;
            }
            // Enums use their protobuf number if they implement ProtoEnum and their ordinal
            // otherwise; a zero is skipped here whatever skipDefault was.
            if (obj instanceof ProtoEnum) {
                encodeInt(field, ((ProtoEnum)obj).getNumber(), true);
            } else if (obj instanceof Enum) {
                encodeInt(field, ((Enum)obj).ordinal(), true);
            } else {
                // Any remaining object goes to the fallback encoder as a nested message.
                encodeNested(fallbackEncoder, field, obj, skipDefault);
            }
        }
    }

    /**
     * Encodes an object in a nested child message for the given field and value.
     */
    public void encodeNested(
            ObjectEncoder encoder, FieldDescriptor field, Object value, boolean skipDefault)
            throws IOException {

        long size;
        // We can't write a nested message to the main stream as we don't know it's size upfront. So we
        // write the nested stream to a counting stream first that allows us to count the number of
        // bytes in the nested message. Then after that we can write the message with size to the main
        // stream.
        try (CountingOutputStream countingStream = new CountingOutputStream()) {
            OutputStream main = out;
            out = countingStream; // replace output stream.
            try {
                encoder.encode(value, this);
            } finally {
                // The finally block restores the main stream even if the counting pass throws, so
                // later writes do not end up in the counter.
                out = main;
            }
            size = countingStream.count;
        }
        // When skipDefault is set, an empty nested message writes no key at all; otherwise it is
        // written as a key followed by length 0.
        if (!skipDefault || size != 0) {
            writeVarint32(tagOf(field) << 3 | 2);
            writeVarint64(size);
            // The second pass writes the real bytes, which must match the counted size for the
            // length prefix to be right.
            encoder.encode(value, this);
        }
    }

    public void writeVarint32(int value) throws IOException {
        while (true) {
            // Emits 7 bits per byte, lowest bits first, and sets the high bit on every byte except
            // the last; for example, 300 becomes 0xAC 0x02.
            if ((value & ~0x7F) == 0) {
                out.write(value);
                return;
            } else {
                out.write((value & 0x7F) | 0x80);
                value >>>= 7;
            }
        }
    }

    /**
     * Write a 64-bit integer to the stream using varint encoding, one byte at a time.
     */
    public void writeVarint64(long value) throws IOException {
        while (true) {
            if ((value & ~0x7FL) == 0) {
                out.write((int)value);
                return;
            } else {
                // The unsigned shift makes the loop end for negative longs too, after ten bytes.
                out.write(((int)value & 0x7F) | 0x80);
                value >>>= 7;
            }
        }
    }
}
