// Stand-in for the SafeDK SDK's brand-safety hook that its build step injects before an ad SDK
// starts an activity (no registry serves it): it only logs the click.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;

public final class BrandSafetyUtils {
    public static void detectAdClick(Intent intent, String sdkPackage) {
        android.util.Log.d("SafeDK", "ad click by " + sdkPackage + ": " + intent);
    }
}
