/*
 * At class load, copies the first three entries of DeviceUtils.stateValues, then fills a
 * three-entry caseIndex table that gives positions 1, 2 and 0 the values 1, 2 and 3.
 */
package fingerprint.collect;

public abstract class OrdinalSwitchMap {
    public static final int[] caseIndex;

    static {
        int[] copy = new int[3];
        System.arraycopy(DeviceUtils.stateValues, 0, copy, 0, 3);
        caseIndex = new int[3];
        try {
            caseIndex[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseIndex[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseIndex[0] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
