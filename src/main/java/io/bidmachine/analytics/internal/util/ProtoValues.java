package io.bidmachine.analytics.internal.util;

import com.explorestack.protobuf.BoolValue;
import com.explorestack.protobuf.ByteString;
import com.explorestack.protobuf.BytesValue;
import com.explorestack.protobuf.ListValue;
import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.Struct;
import com.explorestack.protobuf.Timestamp;
import com.explorestack.protobuf.Value;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Result;
import kotlin.text.Charsets;

import results.ResultCompanion;

/**
 * Builds protobuf wrapper, list and struct values from plain Java values.
 */
public abstract class ProtoValues {

    // Each element is converted on its own; an element that fails is skipped
    public static final ListValue toListValue(List list) {
        ListValue.Builder newBuilder = ListValue.newBuilder();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            try {
                ResultCompanion companion = Result.c;
                // Type checks run in order: List, Map, Boolean, Number. Anything else, null
                // included, becomes its String.valueOf text, so null becomes "null". Numbers are
                // stored as doubles, so longs above 2^53 lose precision.
                newBuilder.addValues((next instanceof List ? Value.newBuilder().setListValue(toListValue((List) next))
                        : next instanceof Map ? Value.newBuilder().setStructValue(toStruct((Map) next))
                        : next instanceof Boolean ? Value.newBuilder().setBoolValue(((Boolean) next).booleanValue())
                        : next instanceof Number ? Value.newBuilder().setNumberValue(((Number) next).doubleValue())
                        : Value.newBuilder().setStringValue(String.valueOf(next))).build());
            } catch (Throwable th) {
                ResultCompanion companion2 = Result.c;
                // The failure is wrapped and then discarded, so the element is dropped silently.
                new Result.Failure(th);
            }
        }
        return newBuilder.build();
    }

    // Each entry is converted on its own; an entry that fails is skipped
    public static final Struct toStruct(Map map) {
        Struct.Builder newBuilder = Struct.newBuilder();
        // Keys are turned into text with String.valueOf. If two keys give the same text, the one
        // iterated later overwrites the earlier value.
        for (Map.Entry next : (Set<Map.Entry>) map.entrySet()) {
            Object key = next.getKey();
            Object value = next.getValue();
            try {
                ResultCompanion companion = Result.c;
                newBuilder.putFields(String.valueOf(key),
                        (value instanceof List ? Value.newBuilder().setListValue(toListValue((List) value))
                        : value instanceof Map ? Value.newBuilder().setStructValue(toStruct((Map) value))
                        : value instanceof Boolean ? Value.newBuilder().setBoolValue(((Boolean) value).booleanValue())
                        : value instanceof Number ? Value.newBuilder().setNumberValue(((Number) value).doubleValue())
                        : Value.newBuilder().setStringValue(String.valueOf(value))).build());
            } catch (Throwable th) {
                ResultCompanion companion2 = Result.c;
                new Result.Failure(th);
            }
        }
        return newBuilder.build();
    }

    public static final BytesValue toBytesValue(String str) throws IOException {
        return wrapBytes(toByteString(str));
    }

    public static final StringValue toStringValue(String str) {
        StringValue build = StringValue.newBuilder().setValue(str).build();
        return build;
    }

    public static final BoolValue toBoolValue(boolean z) {
        BoolValue build = BoolValue.newBuilder().setValue(z).build();
        return build;
    }

    public static final Timestamp toTimestamp(long j) {
        // Example: 1500 ms gives 1 second and 500000000 nanos.
        return Timestamp.newBuilder()
                .setSeconds(j / ((long) 1000))
                .setNanos((int) ((j % ((long) 1000)) * 1000000))
                .build();
    }

    public static final ByteString toByteString(String str) throws IOException {
        // The text is encoded as UTF-8 before being copied into the ByteString.
        return ByteString.readFrom(new ByteArrayInputStream(str.getBytes(Charsets.UTF_8)));
    }

    public static final BytesValue wrapBytes(ByteString byteString) {
        return BytesValue.newBuilder().setValue(byteString).build();
    }
}
