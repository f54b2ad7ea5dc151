/*
 * Writes one bare JSON value through the context: kind 0 casts to String and calls d, any other
 * kind casts to Boolean and calls e.
 */
package app.json.encoding;

import java.io.IOException;

// Kind 0 writes strings, any other kind writes booleans.
public final class ScalarEncoder implements la.e_2 {
    public final int kind;

    public ScalarEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        switch(this.kind) {
            case 0:
                String string = (String)value;
                ((la.f_2)context).d(string);
                return;
            default:
                Boolean bool = (Boolean)value;
                ((la.f_2)context).e(bool);
                return;
        }
    }
}
