/*
 * Models an immutable rounded rectangle as four float edges plus one packed CornerRadius long per
 * corner, read with CornerRadius.getX and getY. equals compares the edges with Float.compare and
 * the corner radii by raw bits through CornerRadius.isSame. hashCode combines the same eight
 * fields. toString picks a short form when all four corners are equal: one radius if each corner
 * is circular, or one x and y pair if they are elliptical. Otherwise it lists each corner.
 */
package ui.geometry;

import com.ironsource.ei_2;

import corners.CornerRadiusFactory;

public final class RoundRect {
    public final float bottom;
    public final long bottomLeftRadius;
    public final long bottomRightRadius;
    public final float left;
    public final float right;
    public final float top;
    public final long topLeftRadius;
    public final long topRightRadius;

    static {
        // Reading CornerRadius.Zero runs CornerRadius's static initializer first. The value
        // returned by create is discarded.
        long j = CornerRadius.Zero;
        CornerRadiusFactory.create(CornerRadius.getX(j), CornerRadius.getY(j));
    }

    /**
     * The four edges come first, then the corners clockwise from top left: top left, top right,
     * bottom right, bottom left.
     */
    public RoundRect(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius,
            long bottomRightRadius, long bottomLeftRadius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    public final float getHeight() {
        return this.bottom - this.top;
    }

    public final float getWidth() {
        return this.right - this.left;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoundRect)) {
            return false;
        }
        RoundRect roundRect = (RoundRect) other;
        return Float.compare(this.left, roundRect.left) == 0 && Float.compare(this.top, roundRect.top) == 0 && Float.compare(this.right, roundRect.right) == 0 && Float.compare(this.bottom, roundRect.bottom) == 0 && CornerRadius.isSame(this.topLeftRadius, roundRect.topLeftRadius) && CornerRadius.isSame(this.topRightRadius, roundRect.topRightRadius) && CornerRadius.isSame(this.bottomRightRadius, roundRect.bottomRightRadius) && CornerRadius.isSame(this.bottomLeftRadius, roundRect.bottomLeftRadius);
    }

    @Override
    public final int hashCode() {
        // The edges fold first, in the order left, top, right, bottom. The corners fold next
        // through a_2.d in the order top left, top right, bottom right. Long.hashCode of bottom
        // left is added last.
        int edges = androidx.privacysandbox.ads.adservices.java.internal.a_2.a(this.bottom, androidx.privacysandbox.ads.adservices.java.internal.a_2.a(this.right, androidx.privacysandbox.ads.adservices.java.internal.a_2.a(this.top, Float.hashCode(this.left) * 31, 31), 31), 31);
        // the read only makes sure CornerRadius is initialized
        int initTrigger = CornerRadius.INIT_TRIGGER;
        return Long.hashCode(this.bottomLeftRadius) + androidx.privacysandbox.ads.adservices.java.internal.a_2.d(androidx.privacysandbox.ads.adservices.java.internal.a_2.d(androidx.privacysandbox.ads.adservices.java.internal.a_2.d(edges, 31, this.topLeftRadius), 31, this.topRightRadius), 31, this.bottomRightRadius);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(org.slf4j.helpers.c_2.i0(this.left));
        sb.append(", ");
        sb.append(org.slf4j.helpers.c_2.i0(this.top));
        sb.append(", ");
        sb.append(org.slf4j.helpers.c_2.i0(this.right));
        sb.append(", ");
        sb.append(org.slf4j.helpers.c_2.i0(this.bottom));
        String rect = sb.toString();
        long j = this.topLeftRadius;
        long j_2 = this.topRightRadius;
        // The short forms need all four corners equal. The three tests chain top left to top
        // right, top right to bottom right, and bottom right to bottom left, which covers every
        // pair because == on longs is transitive.
        if (CornerRadius.isSame(j, j_2)) {
            long j_3 = this.bottomRightRadius;
            long j_4 = this.bottomLeftRadius;
            if (CornerRadius.isSame(j_2, j_3) && CornerRadius.isSame(j_3, j_4)) {
                float y = CornerRadius.getY(j);
                float x = CornerRadius.getX(j);
                // Example: corners with x 4 and y 4 take the single radius= form, while corners
                // with x 4 and y 2 take the x= and y= form.
                return x == y ? ei_2.p("RoundRect(rect=", rect, ", radius=").append(org.slf4j.helpers.c_2.i0(CornerRadius.getX(j))).append(')').toString() : ei_2.p("RoundRect(rect=", rect, ", x=").append(org.slf4j.helpers.c_2.i0(CornerRadius.getX(j))).append(", y=").append(org.slf4j.helpers.c_2.i0(CornerRadius.getY(j))).append(')').toString();
            }
        }
        // Reached when any two corners differ. Each corner goes through CornerRadius.describe,
        // which chooses circular or elliptical per corner.
        StringBuilder sb2 = new StringBuilder();
        sb2.append("RoundRect(rect=");
        sb2.append(rect);
        sb2.append(", topLeft=");
        sb2.append(CornerRadius.describe(j));
        sb2.append(", topRight=");
        sb2.append(CornerRadius.describe(j_2));
        sb2.append(", bottomRight=");
        sb2.append(CornerRadius.describe(this.bottomRightRadius));
        sb2.append(", bottomLeft=");
        sb2.append(CornerRadius.describe(this.bottomLeftRadius));
        sb2.append(')');
        return sb2.toString();
    }
}
