// Stand-in for a helper that the shrinker merged into the ad SDK's shaded OkHttp (not served): it
// ends a Kotlin `when` that matched no branch.
package com.mbridge.msdk.thrid.okhttp;

public final class e0_2 {
    public static void p() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
