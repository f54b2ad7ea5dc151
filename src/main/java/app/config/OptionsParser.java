/*
 * Builds service params from the Options section of the XML config. It first gathers every child
 * element's trimmed text into a map, then removes each known option to set it on the params. Any
 * keys left over are reported as unknown. The platform option is required and chooses the params'
 * platform.
 */
package app.config;

import android.util.Log;

import fingerprint.collect.PipelineFunctions;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSPlatform;
import games.my.mrgs.MRGServiceParams;

import java.io.IOException;
import java.util.HashMap;

import app.integration.IntegrationChecker;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import util.StringUtils;

public final class OptionsParser {
    public final String appId;
    public final String appKey;

    public OptionsParser(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    /** An option's boolean: a Boolean as is, the text "true" or "1", or else the default when missing. */
    public static boolean F(Object value, boolean defaultValue) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String && !((String) value).isEmpty()) {
            return "true".equalsIgnoreCase((String) value) || "1".equals(value);
        }
        return defaultValue;
    }

    public final MRGServiceParams parseOptions(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        final HashMap hashMap = new HashMap();
        xmlPullParser.require(2, null, "Options");
        // Event codes follow XmlPullParser: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG, 4 TEXT. The
        // loop ends at the first end tag met between options, which must be the close of Options.
        for (int next = xmlPullParser.next(); next != 3 && !"Options".equals(xmlPullParser.getName()) && xmlPullParser.getEventType() != 1; next = xmlPullParser.next()) {
            if (xmlPullParser.getEventType() != 2) {
            } else {
                String name = xmlPullParser.getName();
                xmlPullParser.require(2, null, name);
                String value = "";
                // An element with no text, such as <debug/>, is stored as "". Text followed by a
                // nested element makes the require below throw. A repeated option name keeps the
                // last value.
                if (xmlPullParser.next() == 4) {
                    value = xmlPullParser.getText();
                    xmlPullParser.nextTag();
                }
                xmlPullParser.require(3, null, name);
                hashMap.put(name, value.trim());
            }
        }
        xmlPullParser.require(3, null, "Options");
        // Removing each key as it is used leaves only unrecognised keys in the map for the check
        // further down.
        final String platformName = (String) hashMap.remove("platform");
        MRGSPlatform platform = null;
        if (StringUtils.isNotEmpty(platformName)) {
            for (MRGSPlatform mRGSPlatform : MRGSPlatform.values()) {
                // Matching ignores case, so "ANDROID" finds a constant whose platformName is
                // "android". The first match wins.
                if (mRGSPlatform.platformName.equalsIgnoreCase(platformName)) {
                    platform = mRGSPlatform;
                    break;
                }
            }
        }
        if (platform != null) {
            final MRGServiceParams init = MRGServiceParams.init(this.appId, this.appKey, platform);
            // Boolean options default to false except clearNotificationTray and
            // automaticPaymentTracking, which default to true. An empty element falls back to its
            // default.
            init.setDebuggable(F(hashMap.remove("debug"), false));
            init.setTestDevice(F(hashMap.remove("testDevice"), false));
            init.setCrashReportEnabled(F(hashMap.remove("crashReports"), false));
            // A missing icon option passes null, while an empty element passes "".
            init.setPushIcon((String) hashMap.remove("pushIcon"));
            init.setPushIconLarge((String) hashMap.remove("pushLargeIcon"));
            init.setDeferredPushStart(F(hashMap.remove("deferredPushStart"), false));
            init.setClearNotificationTrayEnabled(F(hashMap.remove("clearNotificationTray"), true));
            init.setBillingSubstitution((String) hashMap.remove("billingSubstitution"));
            init.setUserAnonymizationEnabled(F(hashMap.remove("userAnonymization"), false));
            init.setUtmSource((String) hashMap.remove("utmSource"));
            init.setAutomaticPaymentTracking(F(hashMap.remove("automaticPaymentTracking"), true));
            final Object billingVersionValue = hashMap.remove("billingVersionAtFirstRun");
            // Defaults to 1. "2" gives 2. "two" or an empty element makes parseInt throw, which is
            // logged and leaves 1.
            int billingVersion = 1;
            if (billingVersionValue instanceof Integer) {
                billingVersion = (Integer) billingVersionValue;
            } else if (billingVersionValue instanceof String) {
                try {
                    billingVersion = Integer.parseInt((String) billingVersionValue);
                } catch (Exception exception) {
                    Log.e("MRGService", "Couldn't read int: " + billingVersionValue, exception);
                }
            }

            init.setBillingVersionAtFirstRun(billingVersion);
            // Unknown keys are reported as a problem and logged as a warning but do not fail the
            // parse.
            if (!hashMap.isEmpty()) {
                final String message = "unknown \"Options\" params: " + hashMap.toString();
                IntegrationChecker.getInstance().addSdkProblem("MRGService.xml", message);
                MRGSLog.warning("MRGService.xml ".concat(message));
            }
            return init;
        }
        // Reached when the platform option is missing, empty or matches no constant. The raw name
        // is included in the message.
        PipelineFunctions.throwIllegalArgument("Couldn't read \"platform\": " + platformName
                + " from \"Options\" section of MRGService.xml config");
        return null;
    }
}
