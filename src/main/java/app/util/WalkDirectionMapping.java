/*
 * Builds a static table indexed by FileWalkDirection ordinal for switch use: slot 0 gets 1 and
 * slot 1 gets 2. The table has one slot per enum value, and each store is guarded against
 * NoSuchFieldError.
 */
package app.util;

import kotlin.io.FileWalkDirection;

public abstract class WalkDirectionMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[FileWalkDirection.values().length];
        try {
            FileWalkDirection direction = FileWalkDirection.TOP_DOWN;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FileWalkDirection direction = FileWalkDirection.TOP_DOWN;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
