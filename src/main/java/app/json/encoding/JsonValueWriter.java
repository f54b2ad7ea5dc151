/*
 * Streams Java values as JSON through android.util.JsonWriter. encodeField writes a name and hands
 * the value to encodeValue, which picks a form by the value's runtime type and recurses into
 * arrays, collections and maps. Other types are looked up in the object and value encoder tables,
 * which call back into this writer through the field methods a, b and c or the scalar methods d
 * and e. Names and values must alternate in JsonWriter's order, so encoders run only inside the
 * object encodeValue opens for them.
 */
package app.json.encoding;

import android.util.Base64;
import android.util.JsonWriter;

import fingerprint.collect.PipelineFunctions;

import com.google.firebase.encoders.EncodingException;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements la.d_2, la.f_2 {
    public final boolean active;
    public final JsonWriter writer;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final la.c_2 fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonValueWriter(BufferedWriter bufferedWriter, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean ignoreNullValues) {
        super();
        // Final and set true, so every ensureActive check in this writer passes.
        this.active = true;
        this.writer = new JsonWriter(bufferedWriter);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public final la.d_2 a(la.b_2 descriptor, int value) throws IOException {
        // Writes the field name then the int, with no null handling since the value is primitive;
        // b does the same for long.
        String name = descriptor.a;
        this.ensureActive();
        JsonWriter writer = this.writer;
        writer.name(name);
        this.ensureActive();
        writer.value(value);
        return this;
    }

    @Override
    public final la.d_2 b(la.b_2 descriptor, long value) throws IOException {
        String name = descriptor.a;
        this.ensureActive();
        JsonWriter writer = this.writer;
        writer.name(name);
        this.ensureActive();
        writer.value(value);
        return this;
    }

    @Override
    public final la.d_2 c(la.b_2 descriptor, Object value) throws IOException {
        // Object-valued fields go through encodeField so the ignoreNullValues rule applies to
        // them.
        this.encodeField(value, descriptor.a);
        return this;
    }

    @Override
    public final la.f_2 d(String value) throws IOException {
        this.ensureActive();
        this.writer.value(value);
        return this;
    }

    @Override
    public final la.f_2 e(boolean value) throws IOException {
        this.ensureActive();
        this.writer.value(value);
        return this;
    }

    public final JsonValueWriter encodeValue(Object value) throws IOException {
        JsonWriter writer = this.writer;
        // Order matters: null, Number, arrays, Collection and Map are handled before the encoder
        // tables are read, so an encoder registered for such a type is never reached.
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Number) {
            writer.value((Number)value);
        } else if (value.getClass().isArray()) {
            // A byte array becomes a single Base64 string rather than a JSON array of numbers.
            if (value instanceof byte[]) {
                byte[] bytes = (byte[])value;
                this.ensureActive();
                writer.value(Base64.encodeToString(bytes, 2));
            } else {
                writer.beginArray();
                if (value instanceof int[]) {
                    int[] ints = (int[])value;
                    int length = ints.length;

                    for(int i = 0; i < length; ++i) {
                        writer.value(ints[i]);
                    }
                } else if (value instanceof long[]) {
                    long[] longs = (long[])value;
                    int length = longs.length;

                    for(int i = 0; i < length; ++i) {
                        long element = longs[i];
                        this.ensureActive();
                        writer.value(element);
                    }
                } else if (value instanceof double[]) {
                    double[] doubles = (double[])value;
                    int length = doubles.length;

                    for(int i = 0; i < length; ++i) {
                        writer.value(doubles[i]);
                    }
                } else if (value instanceof boolean[]) {
                    boolean[] booleans = (boolean[])value;
                    int length = booleans.length;

                    for(int i = 0; i < length; ++i) {
                        writer.value(booleans[i]);
                    }
                } else if (value instanceof Number[]) {
                    // Number and Object arrays recurse through encodeValue, so null elements
                    // become JSON null and nested arrays, maps or registered types are handled
                    // too.
                    Number[] numbers = (Number[])value;
                    int length = numbers.length;

                    for(int i = 0; i < length; ++i) {
                        this.encodeValue(numbers[i]);
                    }
                } else {
                    Object[] objects = (Object[])value;
                    int length = objects.length;

                    for(int i = 0; i < length; ++i) {
                        this.encodeValue(objects[i]);
                    }
                }

                writer.endArray();
            }
        } else if (value instanceof Collection) {
            Collection collection = (Collection)value;
            writer.beginArray();

            for (Object element : collection) {
                this.encodeValue(element);
            }

            writer.endArray();
        } else if (value instanceof Map) {
            Map map = (Map)value;
            writer.beginObject();

            for (Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
                Object key = entry.getKey();

                try {
                    // Keys must be Strings; a key of another type fails the cast and is reported
                    // as EncodingException naming the key and its class, after the object has
                    // already been opened.
                    String name = (String)key;
                    this.encodeField(entry.getValue(), name);
                } catch (ClassCastException exception) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), exception);
                }
            }

            writer.endObject();
        } else {
            // Lookup uses the exact runtime class, so a subclass of a registered type does not
            // match; object encoders get surrounding braces, value encoders write a bare value.
            la.c_2 objectEncoder = (la.c_2)this.objectEncoders.get(value.getClass());
            if (objectEncoder != null) {
                writer.beginObject();
                objectEncoder.encode(value, this);
                writer.endObject();
            } else {
                la.e_2 valueEncoder = (la.e_2)this.valueEncoders.get(value.getClass());
                if (valueEncoder != null) {
                    valueEncoder.encode(value, this);
                } else if (value instanceof Enum) {
                    // Enums without a registered value encoder are written as their constant name,
                    // for example RED as "RED".
                    String name = ((Enum)value).name();
                    this.ensureActive();
                    writer.value(name);
                } else {
                    // With a kind 0 MapEntryEncoder as fallback, an unregistered type raises
                    // EncodingException after its opening brace has been written.
                    writer.beginObject();
                    this.fallbackEncoder.encode(value, this);
                    writer.endObject();
                }
            }
        }

        return this;
    }

    public final JsonValueWriter encodeField(Object value, String name) throws IOException {
        // Example: map {a=1, b=null} gives {"a":1} when null values are ignored, and
        // {"a":1,"b":null} otherwise.
        if (this.ignoreNullValues) {
            if (value == null) {
                return this;
            }

            this.ensureActive();
            this.writer.name(name);
            this.encodeValue(value);
        } else {
            this.ensureActive();
            JsonWriter writer = this.writer;
            writer.name(name);
            if (value == null) {
                writer.nullValue();
            } else {
                this.encodeValue(value);
            }
        }

        return this;
    }

    public final void ensureActive() {
        if (!this.active) {
            PipelineFunctions.throwIllegalState("Parent context used since this context was created. Cannot use this context anymore.");
            return;
        }
    }
}
