/*
 * Callback interface with two methods: onResult receives an untyped result with an m0_2 value, and
 * onPathSegments receives a source and a target ElementPath with a path count and a list of
 * segments.
 */
package app.geometry;

import java.util.ArrayList;

import ru.evtatia.sdk.auth.passport.impl.m0_2;

public interface ShapeListener {

    void onResult(Object result, m0_2 controlPoints1);

    void onPathSegments(ElementPath sourceType,
                        int pathCount,
                        ArrayList segments,
                        ElementPath targetType);
}
