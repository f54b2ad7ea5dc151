/*
 * Lookup table from primitive class objects such as int.class to their wrapper classes, filled
 * once in a static initializer.
 */
package reflect2;

import java.util.HashMap;

public abstract class PrimitiveWrappers {

    public static final HashMap PRIMITIVE_TO_WRAPPER;

    static {
        // Seven primitives are mapped; char.class and void.class are absent, so get returns null
        // for them.
        PRIMITIVE_TO_WRAPPER = new HashMap();
        PRIMITIVE_TO_WRAPPER.put(Integer.TYPE, Integer.class);
        PRIMITIVE_TO_WRAPPER.put(Double.TYPE, Double.class);
        PRIMITIVE_TO_WRAPPER.put(Float.TYPE, Float.class);
        PRIMITIVE_TO_WRAPPER.put(Long.TYPE, Long.class);
        PRIMITIVE_TO_WRAPPER.put(Boolean.TYPE, Boolean.class);
        PRIMITIVE_TO_WRAPPER.put(Byte.TYPE, Byte.class);
        PRIMITIVE_TO_WRAPPER.put(Short.TYPE, Short.class);
    }

}
