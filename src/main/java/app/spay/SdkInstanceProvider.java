/*
 * Hands out the one SdkCore kept in its static field, creating it on the first call.
 */
package app.spay;

import spay.sdk.SdkCore;

public final class SdkInstanceProvider {
    /**
     * The lock is this provider object, so two calls through the same provider cannot both see
     * null and create two cores.
     */
    public final synchronized SdkCore getInstance() {
        SdkCore instance = SdkCore.instance;
        if (instance == null) {
            SdkCore.instance = new SdkCore();
            SdkCore created = SdkCore.instance;
            created.getClass();
            return created;
        }
        return instance;
    }
}
