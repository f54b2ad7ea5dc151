/*
 * Keeps per-type encoder tables for JSON output. objectEncoders holds types written as nested
 * objects, valueEncoders holds types written as single values, and a default encoder goes with
 * them, matching the map and encoder arguments of JsonValueWriter's constructor. String, Boolean
 * and Date start with built-in value encoders, and the default MAP_ENCODER has kind 0, which
 * throws for whatever value reaches it.
 */
package app.json.encoding;

import java.util.Date;
import java.util.HashMap;

public final class EncoderRegistry implements ma.b_2 {
    public static final MapEntryEncoder MAP_ENCODER = new MapEntryEncoder(0);
    public static final ScalarEncoder STRING_ENCODER = new ScalarEncoder(0);
    public static final ScalarEncoder BOOLEAN_ENCODER = new ScalarEncoder(1);
    public static final DateEncoder DATE_ENCODER = new DateEncoder();
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final MapEntryEncoder defaultEncoder = MAP_ENCODER;

    public boolean ignoreNulls = false;

    public EncoderRegistry() {
        // Built-in value encoders replace any object encoder for the same type.
        this.valueEncoders.put(String.class, STRING_ENCODER);
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, BOOLEAN_ENCODER);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, DATE_ENCODER);
        this.objectEncoders.remove(Date.class);
    }

    @Override
    public final ma.b_2 a(Class type, la.c_2 encoder) {
        // The latest registration wins: adding an object encoder drops any value encoder for the
        // same type; returning this lets calls chain.
        this.objectEncoders.put(type, encoder);
        this.valueEncoders.remove(type);
        return this;
    }
}
