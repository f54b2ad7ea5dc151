/*
 * Holds a key string and a value string as a Component, with no checks on either.
 */
package ru.fp.sdk.corext;

public final class StringPair2 implements Component {
    public final String key;
    public final String value;

    public StringPair2(String str, String str2) {
        this.key = str;
        this.value = str2;
    }
}
