package util;

import java.util.Collections;
import java.util.List;

/**
 * The shrunk list helper that the reducers call: a list of one element.
 */
public final class ByteDecoder {
    private ByteDecoder() {
    }

    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }
}
