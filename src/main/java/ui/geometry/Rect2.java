/*
 * Models an immutable rectangle by its left, top, right and bottom edges. Width and height are
 * derived by subtraction, and every transform returns a new Rect2. intersect, overlaps and isEmpty
 * rely on the same edge comparisons. translateByOffset unpacks a packed Offset long with
 * Offset.getX and getY. Equality uses Float.compare on each edge.
 */
package ui.geometry;

public final class Rect2 {
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;
    public static final Rect2 Zero = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);

    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final long getCenter() {
        // The center is left plus half the width and top plus half the height; for example, (2, 4,
        // 10, 8) gives (6, 6). a_2.a packs the pair into a long.
        return ru.evtatia.sdk.kassa.payments.api.a_2.a(getWidth() / 2.0f + this.left, getHeight() / 2.0f + this.top);
    }

    public final float getHeight() {
        return this.bottom - this.top;
    }

    public final float getWidth() {
        return this.right - this.left;
    }

    public final Rect2 intersect(Rect2 rect2) {
        // Disjoint rectangles produce an inverted result rather than an exception, and isEmpty
        // reports that result as empty.
        return new Rect2(Math.max(this.left, rect2.left), Math.max(this.top, rect2.top), Math.min(this.right, rect2.right), Math.min(this.bottom, rect2.bottom));
    }

    public final boolean isEmpty() {
        return this.left >= this.right || this.top >= this.bottom;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Rect2)) {
            return false;
        }
        Rect2 rect2 = (Rect2) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches the
        // Float.hashCode values used in hashCode.
        return Float.compare(this.left, rect2.left) == 0 && Float.compare(this.top, rect2.top) == 0 && Float.compare(this.right, rect2.right) == 0 && Float.compare(this.bottom, rect2.bottom) == 0;
    }

    public final boolean overlaps(Rect2 rect2) {
        // Edges that only touch do not overlap because each test uses <=. For example, (0, 0, 5,
        // 5) and (5, 0, 10, 5) share x 5 and return false.
        if (!(this.right <= rect2.left) && !(rect2.right <= this.left) && !(this.bottom <= rect2.top) && !(rect2.bottom <= this.top)) {
            return true;
        }
        return false;
    }

    public final Rect2 translate(float dx, float dy) {
        return new Rect2(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
    }

    public final Rect2 translateByOffset(long offset) {
        float x = Offset.getX(offset) + this.left;
        float y = Offset.getY(offset) + this.top;
        return new Rect2(x, y, Offset.getX(offset) + this.right, Offset.getY(offset) + this.bottom);
    }

    @Override
    public final int hashCode() {
        // Starts from Float.hashCode(left) * 31, threads that value through a_2.a with top, then
        // right, each with 31, and finally adds Float.hashCode(bottom).
        return Float.hashCode(this.bottom) + androidx.privacysandbox.ads.adservices.java.internal.a_2.a(this.right, androidx.privacysandbox.ads.adservices.java.internal.a_2.a(this.top, Float.hashCode(this.left) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "Rect.fromLTRB(" + org.slf4j.helpers.c_2.i0(this.left) + ", " + org.slf4j.helpers.c_2.i0(this.top) + ", "
                + org.slf4j.helpers.c_2.i0(this.right) + ", " + org.slf4j.helpers.c_2.i0(this.bottom) + ")";
    }
}
