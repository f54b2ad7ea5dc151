/*
 * Immutable pair of ints, firstIndex and lastIndex, with value equality, a 31-based hash and a
 * text form listing both fields.
 */
package app.spay;

public final class SubstringIndexes {
    public final int firstIndex;
    public final int lastIndex;

    public SubstringIndexes(int i, int i2) {
        this.firstIndex = i;
        this.lastIndex = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubstringIndexes)) {
            return false;
        }
        SubstringIndexes substringIndexes = (SubstringIndexes) obj;
        return this.firstIndex == substringIndexes.firstIndex && this.lastIndex == substringIndexes.lastIndex;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so the hash is 31 times firstIndex plus
        // lastIndex; for example, (2, 5) hashes to 67.
        return Integer.hashCode(this.lastIndex) + (Integer.hashCode(this.firstIndex) * 31);
    }

    public final String toString() {
        return androidx.compose.foundation.text.m_2.i(this.firstIndex, this.lastIndex, "SubstringIndexes(firstIndex=", ", lastIndex=", ")");
    }
}
