/*
 * Holds a name, and toString returns the String held by tagValue, whose initializer receives this
 * instance instead of returning name directly.
 */
package io.bidmachine.util;

public final class Tag {

    public final String name;
    public final jf.h_2 tagValue = kotlin.a_2.b(
            new Tag$tag$2(this));

    public Tag(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return (String) tagValue.getValue();
    }
}
