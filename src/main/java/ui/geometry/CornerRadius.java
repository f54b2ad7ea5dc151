/*
 * Treats a long as a packed corner radius, with the x radius stored as float bits in the high 32
 * bits and y in the low 32 bits. Static methods read the two halves, compare packed values and
 * render them as text.
 */
package ui.geometry;

import corners.CornerRadiusFactory;

public abstract class CornerRadius {
    // read elsewhere only to make sure this class is initialized
    public static final int INIT_TRIGGER;
    public static final long Zero;

    static {
        INIT_TRIGGER = 0;
        // Zero is whatever bit pattern CornerRadiusFactory.create produces for (0, 0), so its
        // packing follows that factory.
        Zero = CornerRadiusFactory.create(0.0f, 0.0f);
    }

    public static final boolean isSame(long first, long second) {
        return first == second;
    }

    public static String describe(long packed) {
        // Equal x and y print in the circular form with one value; otherwise both values print in
        // the elliptical form.
        return getX(packed) == getY(packed)
                ? "CornerRadius.circular(" + org.slf4j.helpers.c_2.i0(getX(packed)) + ")"
                : "CornerRadius.elliptical(" + org.slf4j.helpers.c_2.i0(getX(packed)) + ", " + org.slf4j.helpers.c_2.i0(getY(packed)) + ")";
    }

    public static final float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }
}
