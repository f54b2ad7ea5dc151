/*
 * Holds a text value d with source e and kind c, plus an int of bit flags f. The flag methods test
 * and set bits, and e maps bit 128 to Rcdata and bit 256 to Rawtext. equals compares all four
 * fields, while hashCode uses only d and c, so equal objects still get equal hashes.
 */
package org.jsoup.parser;

import app.dispatch3.ErrorReporter;

import java.util.Objects;

public final class c_2 implements Cloneable {
    public final String c;
    public final String e;
    public int f = 0;
    public String d;

    public c_2(String text, String source, String kind) {
        super();
        this.d = text;
        this.e = source;
        this.c = kind;
    }

    @Override
    public c_2 clone() {
        try {
            // A shallow copy, so the copy shares the same String fields and copies f.
            return (c_2) super.clone();
        } catch (CloneNotSupportedException exception) {
            ErrorReporter.report(exception);
            return null;
        }
    }

    public boolean b(int flag) {
        return (this.f & flag) != 0;
    }

    public boolean c() {
        // True when bit 16 or bit 2 is set.
        return (this.f & 16) != 0 || (this.f & 2) != 0;
    }

    public void d(int flag) {
        // Always sets bit 1 as well: d(4) on f = 0 leaves f = 5.
        this.f |= flag | 1;
    }

    public TokeniserState e() {
        // 128 is tested first, so it wins when both bits are set; neither bit gives null.
        return this.b(128) ? TokeniserState.Rcdata : (this.b(256) ? TokeniserState.Rawtext : null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof c_2 tag)) {
            return false;
        } else {
            return !Objects.equals(this.d, tag.d) ? false : (!Objects.equals(this.c, tag.c) ? false : (!Objects.equals(this.e, tag.e) ? false : this.f == tag.f));
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.d, this.c});
    }

    @Override
    public String toString() {
        return this.d;
    }
}
