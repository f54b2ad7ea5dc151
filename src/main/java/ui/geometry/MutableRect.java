/*
 * Holds a mutable rectangle as four float edges, plus a kind that picks one of three toString
 * formats. intersect shrinks the edges in place, keeping the larger left and top and the smaller
 * right and bottom. Repeated calls therefore never grow the rectangle, and isEmpty then reports
 * whether any area is left. The copy constructor always sets kind 2, whatever the source's kind.
 */
package ui.geometry;

public final class MutableRect {
    // selects the toString format: 0 for "MutableRect(...)", 2 for "[...]"
    public final int kind;
    public float bottom;
    public float left;
    public float right;
    public float top;

    public MutableRect(float left, float top, float right, float bottom, int kind) {
        this.kind = kind;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Example: (0, 0, 10, 10) intersected with (5, -2, 20, 8) becomes (5, 0, 10, 8). Disjoint
     * inputs leave left >= right or top >= bottom; the edges are not normalized.
     */
    public final void intersect(float left, float top, float right, float bottom) {
        this.left = Math.max(left, this.left);
        this.top = Math.max(top, this.top);
        this.right = Math.min(right, this.right);
        this.bottom = Math.min(bottom, this.bottom);
    }

    /**
     * Zero width or zero height counts as empty, and so do inverted edges. A NaN edge makes both
     * comparisons false, so such a rectangle is reported as non-empty.
     */
    public final boolean isEmpty() {
        float f = this.left;
        float f_2 = this.right;
        return f >= f_2 || this.top >= this.bottom;
    }

    @Override
    public String toString() {
        // Kind 1 and any unlisted kind use Object.toString. Kind 2 prints the raw floats with
        // Java's default float text.
        switch (this.kind) {
            case 0:
                return "MutableRect(" + org.slf4j.helpers.c_2.i0(this.left) + ", " + org.slf4j.helpers.c_2.i0(this.top) + ", "
                        + org.slf4j.helpers.c_2.i0(this.right) + ", " + org.slf4j.helpers.c_2.i0(this.bottom) + ")";
            case 1:
            default:
                return super.toString();
            case 2:
                return "[" + this.left + " " + this.top + " " + this.right + " " + this.bottom + ']';
        }
    }

    /**
     * Leaves all four edges at 0.0f, which isEmpty reports as empty.
     */
    public MutableRect() {
        this.kind = 0;
    }

    public float getRight() {
        return this.left + this.right;
    }

    public float getBottom() {
        return this.top + this.bottom;
    }

    public MutableRect(MutableRect mutableRect) {
        this.kind = 2;
        float f = mutableRect.left;
        float f_2 = mutableRect.top;
        float f_3 = mutableRect.right;
        float f_4 = mutableRect.bottom;
        this.left = f;
        this.top = f_2;
        this.right = f_3;
        this.bottom = f_4;
    }
}
