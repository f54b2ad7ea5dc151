/*
 * Sets Mintegral's do-not-track status through reflection. Each method fetches the SDK object from
 * the factory's static getMIntegralSDK, then calls setDoNotTrackStatus on it: false to allow
 * sharing, true to prevent it. The class reported by getLibraryName is not the factory class the
 * calls go through.
 */
package games.my.mrgs.ccpa.internal.privacy;

import android.content.Context;

import androidx.annotation.NonNull;

import games.my.mrgs.internal.ReflectionHelper;

class MintegralPrivacy extends PrivacyLibrary {
    private static final String LIBRARY_CLASS = "com.mintegral.msdk.MIntegralSDK";
    private static final String MINTEGRAL_FACTORY_CLASS = "com.mintegral.msdk.out.MIntegralSDKFactory";

    public MintegralPrivacy(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String getLibraryName() {
        return LIBRARY_CLASS;
    }

    @Override
    public void allowShareData() {
        try {
            // new Class[0] selects the no-argument static method. The next call declares the
            // setter's single parameter as the primitive boolean type.
            Object mintegral = ReflectionHelper.invokeStaticMethod(MINTEGRAL_FACTORY_CLASS, "getMIntegralSDK", new Class[0]);
            ReflectionHelper.invokeMethod(mintegral, "setDoNotTrackStatus", new Class[]{boolean.class}, false);
            logSuccessCall(true);
        } catch (Throwable e) {
            logFailedCall(true, e);
        }
    }

    @Override
    public void preventShareData() {
        try {
            final Object mintegral = ReflectionHelper.invokeStaticMethod(MINTEGRAL_FACTORY_CLASS, "getMIntegralSDK", new Class[0]);
            ReflectionHelper.invokeMethod(mintegral, "setDoNotTrackStatus", new Class[]{boolean.class}, true);
            logSuccessCall(false);
        } catch (Throwable e) {
            logFailedCall(false, e);
        }
    }
}
