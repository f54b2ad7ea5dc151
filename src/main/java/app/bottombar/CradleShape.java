/*
 * Appends the top edge of a bar to a PathBuilder, with a cutout around a floating button. With no
 * button, or a vertical offset at least as large as the cradle radius, the edge is one straight
 * line to length. Otherwise it draws a line, a rounded corner arc, the cutout, a mirrored corner
 * arc and a final line. A round button gets one circular cutout arc; any other corner radius gets
 * two smaller arcs joined by a line. The fields are in unscaled units and moveToPoint multiplies
 * the corner radii and vertical offset by delta.
 */
package app.bottombar;

import fingerprint.collect.PipelineFunctions;

import mathutil.FloatOps;

import shape.EdgeShape;
import shape.PathBuilder;

public final class CradleShape extends EdgeShape implements Cloneable {

    public float roundedCornerRadius;

    public float fabMargin;

    public float fabDiameter;

    public float cradleVerticalOffset;

    public float horizontalOffset;

    public float fabCornerRadius;

    public CradleShape(int initialExpectedDelta) {
        super(initialExpectedDelta);
    }

    @Override
    public final void moveToPoint(float length, float center, float delta, PathBuilder path) {
        float fabDiameter = this.fabDiameter;
        // A zero diameter stands for no button, so the edge stays flat.
        if (fabDiameter == 0.0F) {
            path.lineTo(length, 0.0F);
        } else {
            // Example: margin 4 and diameter 56 give (8 + 56) / 2 = 32.
            float cradleRadius = (fabMargin * 2.0F + fabDiameter) / 2.0F;
            float roundedCornerRadius = delta * this.roundedCornerRadius;
            float cradleOffset = center + horizontalOffset;
            float verticalOffset = FloatOps.combine(1.0F, delta, cradleRadius, cradleVerticalOffset * delta);
            // When verticalOffset reaches cradleRadius, the square root below would get a zero or
            // negative argument in engulf mode, so the cutout is skipped.
            if (verticalOffset / cradleRadius >= 1.0F) {
                path.lineTo(length, 0.0F);
            } else {
                float fabCornerRadius = this.fabCornerRadius;
                float roundedCornerOffset = fabCornerRadius * delta;
                // -1 or a corner radius of half the diameter means a fully round button
                boolean engulfMode = fabCornerRadius == -1.0F || Math.abs(fabCornerRadius * 2.0F - fabDiameter) < 0.1F;
                float insetAngle;
                // For a non-round button the vertical offset is dropped and 1.75 degrees are added
                // to the cutout angle.
                if (!engulfMode) {
                    insetAngle = 1.75F;
                    verticalOffset = 0.0F;
                } else {
                    insetAngle = 0.0F;
                }
                float cradleFabOffset = cradleRadius + roundedCornerRadius;
                float cornerFabOffset = verticalOffset + roundedCornerRadius;
                // Example: cradleRadius 32, scaled corner radius 8 and verticalOffset 0 give
                // sqrt(40² - 8²) = sqrt(1536) ≈ 39.19, so the corners sit about 39.19 either side
                // of cradleOffset.
                float horizontalDistance = (float) Math.sqrt(cradleFabOffset * cradleFabOffset - cornerFabOffset * cornerFabOffset);
                float leftCornerX = cradleOffset - horizontalDistance;
                float rightCornerX = cradleOffset + horizontalDistance;
                // Continuing the example, atan(39.19 / 8) ≈ 78.46 degrees, so cutoutArcAngle = 90
                // - 78.46 ≈ 11.54.
                float cornerArcAngle = (float) Math.toDegrees(Math.atan(horizontalDistance / cornerFabOffset));
                float cutoutArcAngle = 90.0F - cornerArcAngle + insetAngle;
                path.lineTo(leftCornerX, 0.0F);
                float roundedCornerDiameter = roundedCornerRadius * 2.0F;
                // The corner arc's box is a square of side twice the scaled corner radius, with
                // its top on y = 0, starting at 270 degrees.
                path.addArc(leftCornerX - roundedCornerRadius, 0.0F, leftCornerX + roundedCornerRadius, roundedCornerDiameter, 270.0F, cornerArcAngle);
                if (engulfMode) {
                    // A circle of cradleRadius centred at (cradleOffset, -verticalOffset); in the
                    // example it starts at 168.46 degrees with a sweep of 2 × 11.54 - 180 ≈
                    // -156.9.
                    path.addArc(cradleOffset - cradleRadius, -cradleRadius - verticalOffset, cradleOffset + cradleRadius, cradleRadius - verticalOffset, 180.0F - cutoutArcAngle, cutoutArcAngle * 2.0F - 180.0F);
                } else {
                    float fabMargin = this.fabMargin;
                    float roundedCornerOffsetDiameter = roundedCornerOffset * 2.0F;
                    float cradleOffsetLeft = cradleOffset - cradleRadius;
                    // The left arc's box starts at the cradle's left edge, with its height set by
                    // fabMargin plus the scaled button corner radius; it sweeps half the angle a
                    // round cutout would.
                    path.addArc(cradleOffsetLeft, -(roundedCornerOffset + fabMargin), fabMargin + roundedCornerOffsetDiameter + cradleOffsetLeft, fabMargin + roundedCornerOffset, 180.0F - cutoutArcAngle, (cutoutArcAngle * 2.0F - 180.0F) / 2.0F);
                    float cradleOffsetRight = cradleOffset + cradleRadius;
                    // The straight run joins the two smaller arcs across the bottom of the cutout.
                    path.lineTo(cradleOffsetRight - (fabMargin / 2.0F + roundedCornerOffset), fabMargin + roundedCornerOffset);
                    path.addArc(cradleOffsetRight - (roundedCornerOffsetDiameter + fabMargin), -(roundedCornerOffset + fabMargin), cradleOffsetRight, fabMargin + roundedCornerOffset, 90.0F, cutoutArcAngle + -90.0F);
                }
                // Mirror of the left corner arc, ending at 270 degrees.
                path.addArc(rightCornerX - roundedCornerRadius, 0.0F, rightCornerX + roundedCornerRadius, roundedCornerDiameter, 270.0F - cornerArcAngle, cornerArcAngle);
                path.lineTo(length, 0.0F);
            }
        }
    }

    public final void setCradleVerticalOffset(float cradleVerticalOffset) {
        if (cradleVerticalOffset < 0.0F) {
            // Zero passes this check; the return leaves the field unchanged should the call come
            // back.
            PipelineFunctions.throwIllegalArgument("cradleVerticalOffset must be positive.");
            return;
        }

        this.cradleVerticalOffset = cradleVerticalOffset;
    }
}
