/*
 * Checked exception that also carries a fallback text and code. From these, defaultValue builds a
 * placeholder of the type a FingerprintField expects.
 */
package fingerprint.collect;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.ApiException;
import zone.bi.mobile.fingerprint.api.FingerprintField;
import zone.bi.mobile.fingerprint.api.serialize.model.ValueList;
import zone.bi.mobile.fingerprint.api.serialize.model.ValueMap;

public abstract class ValueException extends Exception {
    public final String text;

    public final int code;

    /**
     * Cause-wrapping form: the fallback text is empty and the code is -1.
     */
    public ValueException(final String message, final Throwable cause) {
        super(message, cause);
        this.text = "";
        this.code = -1;
    }

    public ValueException(final String message, final String text, final int code) {
        super(message);
        this.text = text;
        this.code = code;
    }

    /**
     * Returns a fallback value matching the field's value class.
     */
    public final Serializable defaultValue(final FingerprintField field) {
        // Classes are compared with ==, so only exact matches count. A String field gets text, and
        // an Integer field gets code (-1 after the cause constructor). Boolean gets FALSE, and
        // list and map fields get new empty containers.
        Class valueClass = field.valueClass;
        if (valueClass == String.class) {
            return this.text;
        }
        if (valueClass == Integer.class) {
            return this.code;
        }
        if (valueClass == Boolean.class) {
            return Boolean.FALSE;
        }
        if (valueClass == ValueList.class) {
            return new ValueList();
        }
        // Any other value class ends in an ApiException naming it.
        if (valueClass != ValueMap.class) {
            throw new ApiException("Unsupported valueClass: " + valueClass.getCanonicalName());
        }
        return new ValueMap();
    }
}
