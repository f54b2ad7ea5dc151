/*
 * Subclasses q1_2 just to pass a value and an integer tag to its constructor.
 */
package compose;

import androidx.compose.ui.platform.q1_2;

public final class TaggedHolder extends q1_2 {

    public TaggedHolder(Object value, int tag) {
        super(value, tag);
    }

}
