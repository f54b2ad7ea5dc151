/*
 * Sends a CCPA opt-in or opt-out to Chartboost entirely through reflection, with no compile-time
 * reference to the SDK. Each public method resolves the consent enum constant by name and wraps it
 * in a CCPA instance via getDataUseConsentObject. It then hands that instance to the static
 * Chartboost.addDataUseConsent through ReflectionHelper. Class lookups throw
 * ClassNotFoundException when the SDK is absent; the public methods catch and log this with their
 * flag.
 */
package games.my.mrgs.ccpa.internal.privacy;

import android.content.Context;

import androidx.annotation.NonNull;

import app.dispatch3.ErrorReporter;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.internal.ClassCache;
import games.my.mrgs.internal.ReflectionHelper;

class ChartboostPrivacyV8 extends PrivacyLibrary {
    private static final String LIBRARY_CLASS = "com.chartboost.sdk.Chartboost";
    private static final String CCPA_CLASS = "com.chartboost.sdk.Privacy.model.CCPA";
    private static final String CONSENT_ENUM = "com.chartboost.sdk.Privacy.model.CCPA$CCPA_CONSENT";
    private static final String DATA_USE_CONSENT_CLASS = "com.chartboost.sdk.Privacy.model.DataUseConsent";


    public ChartboostPrivacyV8(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String getLibraryName() {
        return LIBRARY_CLASS;
    }

    /**
     * Builds CCPA(consent) through its one-argument constructor typed on the CCPA_CONSENT enum. A
     * failed enum class lookup is thrown to the caller. A failure in loading CCPA or constructing
     * it is logged, reported when ReflectionHelper.throwOnError is set, and yields null.
     */
    private Object getDataUseConsentObject(Object consent) throws ClassNotFoundException {
        Object result = null;
        Class parameterTypes[] = new Class[]{ Class.forName(CONSENT_ENUM) };
        Object arguments[] = new Object[] { consent };
        try {
            Class ccpaClass = ClassCache.loadClass(CCPA_CLASS);
            result = ccpaClass.getConstructor(parameterTypes).newInstance(arguments);
        } catch (Exception e) {
            MRGSLog.error("[REFLECTION] Fail to create instance of class " + CCPA_CLASS + " via reflection", e);
            if(ReflectionHelper.throwOnError) ErrorReporter.report(e);
        }
        return result;
    }

    /**
     * Resolves the constant by name with Enum.valueOf. The raw Class cast is needed because
     * Class.forName returns Class<?>, which valueOf does not accept.
     */
    private Object getOptInSaleEnum() throws ClassNotFoundException {
        return Enum.valueOf((Class) Class.forName(CONSENT_ENUM), "OPT_IN_SALE");
    }

    private Object getOptOutSaleEnum() throws ClassNotFoundException {
        return Enum.valueOf((Class) Class.forName(CONSENT_ENUM), "OPT_OUT_SALE");
    }

    @Override
    public void allowShareData() {
        try {
            // The signature is declared as (Context, DataUseConsent), while the argument actually
            // passed is the CCPA instance built from the opt-in constant.
            Class parameterTypes[] = new Class[]{ Context.class, Class.forName(DATA_USE_CONSENT_CLASS) };
            Object arguments[] = new Object[] { context, getDataUseConsentObject(getOptInSaleEnum())};
            ReflectionHelper.invokeStaticMethodVoid(LIBRARY_CLASS, "addDataUseConsent", parameterTypes, arguments);
            logSuccessCall(true);
        } catch (Throwable e) {
            logFailedCall(true, e);
        }
    }

    @Override
    public void preventShareData() {
        try {
            Class parameterTypes[] = new Class[]{ Context.class, Class.forName(DATA_USE_CONSENT_CLASS) };
            Object arguments[] = new Object[] { context, getDataUseConsentObject(getOptOutSaleEnum())};
            ReflectionHelper.invokeStaticMethodVoid(LIBRARY_CLASS, "addDataUseConsent", parameterTypes, arguments);
            logSuccessCall(false);
        } catch (Throwable e) {
            logFailedCall(false, e);
        }
    }
}
