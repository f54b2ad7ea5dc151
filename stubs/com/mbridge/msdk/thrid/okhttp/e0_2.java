// Stand-in for a helper that the shrinker merged into the ad SDK's shaded OkHttp (not served): it
// ends a Kotlin `when` that matched no branch (p), and fails with a message (j, as Kotlin's error()).
// c() stands where the shrinker cut a branch's end (a parsed model that nothing reads): it does nothing.
package com.mbridge.msdk.thrid.okhttp;

public final class e0_2 {
    public static void p() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void c() {
    }

    public static void j(String message) {
        throw new IllegalStateException(message);
    }
}
