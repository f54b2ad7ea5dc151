/*
 * Encoder used by JsonValueWriter for values inside an already opened JSON object. Kind 1 casts
 * the value to Map.Entry and writes its key and value as two fields through the context's c
 * method. Kind 0 and every other kind throw EncodingException naming the value's class, which
 * makes a kind 0 instance the failure path for unregistered types.
 */
package app.json.encoding;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.util.Map;

// Kind 0 rejects every value, kind 1 writes a map entry as its key and value fields.
public final class MapEntryEncoder implements la.c_2 {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        switch(this.kind) {
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry)value;
                la.d_2 encoderContext = (la.d_2)context;
                // Key and value go through c, so JsonValueWriter applies its null rule and
                // recursive encoding to each of them.
                encoderContext.c(oa.e_2.g, entry.getKey());
                encoderContext.c(oa.e_2.h, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }
}
