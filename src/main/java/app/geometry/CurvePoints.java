/*
 * Holds two control points and a vertex of a curve as PointF objects. The no-argument constructor
 * allocates three new points at the origin, while the other keeps the references it is given.
 */
package app.geometry;

import android.graphics.PointF;

public final class CurvePoints {

    public final PointF controlPoint1;

    public final PointF controlPoint2;

    public final PointF vertex;

    public CurvePoints(PointF controlPoint1,
                PointF controlPoint2,
                PointF vertex) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.vertex = vertex;
    }

    public CurvePoints() {
        controlPoint1 = new PointF();
        controlPoint2 = new PointF();
        vertex = new PointF();
    }

    @Override
    public final String toString() {
        // The vertex is printed first, each coordinate with two decimals, and String.format uses
        // the default locale, so the separator may be a comma; a vertex (1, 2.5) prints as
        // v=1.00,2.50.
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f",
                             vertex.x, vertex.y,
                             controlPoint1.x, controlPoint1.y,
                             controlPoint2.x, controlPoint2.y);
    }
}
