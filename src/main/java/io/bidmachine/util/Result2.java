/*
 * Carries a success flag and an optional SystemComponent; SUCCESS and FAILURE are shared instances
 * with no component.
 */
package io.bidmachine.util;

public final class Result2 {

    public static final Result2 SUCCESS = new Result2(true, null);
    public static final Result2 FAILURE = new Result2(false, null);

    public final boolean success;
    /**
     * Null in both shared constants.
     */
    public final SystemComponent component;

    public Result2(boolean success, SystemComponent component) {
        this.success = success;
        this.component = component;
    }
}
