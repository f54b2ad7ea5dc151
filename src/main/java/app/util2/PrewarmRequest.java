/*
 * Immutable value describing a prewarm request: target package, referrer, extra query parameters
 * and an optional window token. Equality and hashing are based on these values.
 */
package app.util2;

import android.os.IBinder;

import java.util.Map;

public final class PrewarmRequest {
    public final String targetAppPackageName;
    public final String referrer;
    public final Map extraQueryParams;
    public final IBinder windowToken;

    public  PrewarmRequest(String targetAppPackageName, String referrer, Map extraQueryParams, IBinder windowToken) {
        this.targetAppPackageName = targetAppPackageName;
        this.referrer = referrer;
        this.extraQueryParams = extraQueryParams;
        this.windowToken = windowToken;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PrewarmRequest)) {
            return false;
        }
        PrewarmRequest prewarmRequest = (PrewarmRequest) obj;
        // Only windowToken may be null. The other three fields are dereferenced directly, so a
        // null value there throws NullPointerException.
        return this.targetAppPackageName.equals(prewarmRequest.targetAppPackageName) && this.referrer.equals(prewarmRequest.referrer) && this.extraQueryParams.equals(prewarmRequest.extraQueryParams) && (this.windowToken == null ? prewarmRequest.windowToken == null : this.windowToken.equals(prewarmRequest.windowToken));
    }

    public final int hashCode() {
        // Each field's hash is folded in, in field order, by XOR and multiplication by 1000003, so
        // equal requests hash equally. A null token contributes 0.
        int hashCode = ((((this.targetAppPackageName.hashCode() ^ 1000003) * 1000003) ^ this.referrer.hashCode()) * 1000003) ^ this.extraQueryParams.hashCode();
        IBinder iBinder = this.windowToken;
        return (hashCode * 1000003) ^ (iBinder == null ? 0 : iBinder.hashCode());
    }

    public final String toString() {
        // extraQueryParams is also dereferenced here, so toString needs it to be non-null.
        String paramsText = this.extraQueryParams.toString();
        String tokenText = String.valueOf(this.windowToken);
        StringBuilder builder = new StringBuilder("HsdpPrewarmRequest{targetAppPackageName=");
        builder.append(this.targetAppPackageName);
        builder.append(", referrer=");
        androidx.compose.ui.tooling.a_2.A(builder, this.referrer, ", extraQueryParams=", paramsText, ", windowToken=");
        return androidx.privacysandbox.ads.adservices.java.internal.a_2.p(builder, tokenText, "}");
    }
}
