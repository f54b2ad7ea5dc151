/*
 * T returns any value's toString text, and U returns string input unchanged.
 */
package io.bidmachine.util.conversion;

import io.bidmachine.media3.common.audio.c_2;

public final class StringConverter extends c_2 {

    @Override
    public final Object T(Object value) {
        return value.toString();
    }

    @Override
    public final Object U(String value) {
        return value;
    }
}
