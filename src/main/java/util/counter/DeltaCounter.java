/*
 * Value holder for one mutable int count, with equality and hash based only on that count.
 */
package util.counter;

import androidx.privacysandbox.ads.adservices.java.internal.a_2;

public final class DeltaCounter {

    /**
     * Public and mutable, so a counter used as a map or set key must not change while it is
     * stored.
     */
    public int count;

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof DeltaCounter)) {
            return false;
        }

        DeltaCounter deltacounter = (DeltaCounter) obj;
        return this.count == deltacounter.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return a_2.m(new StringBuilder("DeltaCounter(count="), this.count, ')');
    }
}
