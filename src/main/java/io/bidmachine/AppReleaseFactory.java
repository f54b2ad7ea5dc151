/*
 * Builds the protobuf App.Release record for the running app from its BuildInfo. The type is
 * "debug" when the build is debuggable and "release" otherwise. The SHA-1 and SHA-256 signatures
 * are added only when they are present.
 */
package io.bidmachine;

import android.text.TextUtils;

import com.explorestack.protobuf.adcom.Context;

public final class AppReleaseFactory {

    public static Context.App.Release createAppRelease(android.content.Context context) {
        BuildInfo buildInfo = BuildInfo.obtain(context);
        Context.App.Release.Builder builder = Context.App.Release.newBuilder();
        builder.setType(buildInfo.isDebuggable() ? "debug" : "release");

        String androidSha1Signature = buildInfo.getSha1Signature(context);
        // A null or empty signature leaves the field unset instead of writing an empty string.
        if (!TextUtils.isEmpty(androidSha1Signature)) {
            builder.setSignatureSHA1(androidSha1Signature);
        }

        String androidSha256Signature = buildInfo.getSha256Signature(context);
        if (!TextUtils.isEmpty(androidSha256Signature)) {
            builder.setSignatureSHA256(androidSha256Signature);
        }

        return builder.build();
    }
}
