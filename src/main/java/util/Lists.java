package util;

import java.util.Collections;
import java.util.List;

/** List helpers of the shrunk code. */
public final class Lists {
    private Lists() {
    }

    /** An immutable list of the one item. */
    public static <T> List<T> of(T item) {
        return Collections.singletonList(item);
    }
}
