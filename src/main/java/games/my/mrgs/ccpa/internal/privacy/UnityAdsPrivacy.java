/*
 * Passes the CCPA choice to Unity Ads as a boolean under the privacy.consent metadata key: true
 * allows sharing and false prevents it.
 */
package games.my.mrgs.ccpa.internal.privacy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.unity3d.ads.metadata.MetaData;

class UnityAdsPrivacy extends PrivacyLibrary {
    private static final String LIBRARY_CLASS = "com.unity3d.ads.metadata.MetaData";
    private static final String UNITY_PRIVACY_CONSENT = "privacy.consent";

    public UnityAdsPrivacy(@NonNull Context context) {
        super(context);
    }

    @Override // games.my.mrgs.ccpa.internal.privacy.PrivacyLibrary
    @NonNull
    public String getLibraryName() {
        return LIBRARY_CLASS;
    }

    @Override // games.my.mrgs.ccpa.internal.privacy.PrivacyLibrary
    public void allowShareData() {
        try {
            // A fresh MetaData is built on each call. The value set is applied only by commit, so
            // without commit the consent would not be sent while success would still be logged.
            MetaData metaData = new MetaData(this.context);
            metaData.set(UNITY_PRIVACY_CONSENT, Boolean.TRUE);
            metaData.commit();
            logSuccessCall(true);
        } catch (Throwable th) {
            // Failures from construction, set or commit are logged, not rethrown.
            logFailedCall(true, th);
        }
    }

    @Override // games.my.mrgs.ccpa.internal.privacy.PrivacyLibrary
    public void preventShareData() {
        try {
            MetaData metaData = new MetaData(this.context);
            metaData.set(UNITY_PRIVACY_CONSENT, Boolean.FALSE);
            metaData.commit();
            logSuccessCall(false);
        } catch (Throwable th) {
            logFailedCall(false, th);
        }
    }
}
