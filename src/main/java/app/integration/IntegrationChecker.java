/*
 * Collects integration state in a process-wide singleton and turns it into a readable diagnostic
 * report. Other code sets the public flags and fields, registers per-SDK hint objects through
 * getSdk and adds problem lines through addSdkProblem. buildReport then reads all of this state in
 * one pass. It returns a PASSED or FAILED status together with text that lists the recorded
 * parameters, initialization and network state, server-side check results and recommendations.
 */
package app.integration;

import android.util.Pair;

import app.device.AdvertisingIds;
import app.server.ServerCheckResult;
import util.StringUtils;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSIntegrationCheckResult;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.internal.AppInfo;
import games.my.mrgs.internal.ReflectionHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class IntegrationChecker {

    /**
     * Volatile, so a thread that gets a non-null reference from the unlocked check in getInstance
     * also sees the fully constructed object.
     */
    public volatile static IntegrationChecker instance;

    /**
     * initStarted and initialized decide the first two outcomes of buildReport, and both must be
     * true before any detailed check runs.
     */
    public boolean initStarted;
    public boolean initialized;

    public boolean initCalledMoreThanOnce;
    public boolean onStartCalled;
    public boolean onStopCalled;

    /**
     * Compared with the bundle id the server reports. The empty default only matters when the
     * server value is non-empty, and then it shows as a mismatch.
     */
    public String bundleId = "";

    /**
     * Maps each class passed to getSdk to its hint object. buildReport appends each hint's getHint
     * text as a recommendation and each non-empty getPrefix text to the parameter section.
     */
    public final HashMap externalSdks = new HashMap();
    public boolean atLeastOneNetworkRequestCompleted;
    /**
     * Starts true, so the external-SDK failure block and the problem list are reported only after
     * something clears it.
     */
    public boolean allExternalSdksStarted = true;
    public boolean integrationCheckRequestCompleted;
    public boolean networkRequestSucceeded;
    /**
     * A non-empty reason marks the network as failed in buildReport, even when
     * networkRequestSucceeded is true.
     */
    public String networkFailureReason = "";
    /**
     * Holds lines of the form "key: problem", which are printed only when allExternalSdksStarted
     * is false.
     */
    public final ArrayList sdkProblems = new ArrayList();
    public boolean userAuthorized;
    /**
     * Read only by buildReport. While it is null, the server checks section is left out and a
     * failed check-integration request is recommended instead.
     */
    public ServerCheckResult serverCheckResult;

    /**
     * Double-checked locking: the unlocked test skips the lock once the singleton exists, and the
     * second test inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static IntegrationChecker getInstance() {
        if(instance == null) {
            synchronized(IntegrationChecker.class) {
                if(instance == null) {
                    instance = new IntegrationChecker();
                }
            }
        }

        return instance;
    }

    /**
     * Returns the hint cached for cls, creating it on first use by instantiating the class by name
     * through ReflectionHelper and keeping the leftValue of the result. The map is read again
     * under the class lock, so concurrent first calls for the same class store one instance. If
     * the created value is null, null is stored and the next call tries to create it again,
     * because get cannot tell a null entry from a missing one.
     */
    public static IntegrationHint getSdk(Class cls) {
        IntegrationChecker instance = getInstance();
        IntegrationHint hint = (IntegrationHint)instance.externalSdks.get(cls);
        if(hint == null) {
            synchronized(IntegrationChecker.class) {
                hint = (IntegrationHint)instance.externalSdks.get(cls);
                if(hint == null) {
                    hint = (IntegrationHint)ReflectionHelper.createInstance(cls.getName()).leftValue;
                    instance.externalSdks.put(cls, hint);
                }

                return hint;
            }
        } else {
            return hint;
        }
    }

    /**
     * Synchronized on the instance so concurrent callers add entries one at a time. For example,
     * key "Ads" with problem "not linked" stores "Ads: not linked".
     */
    public final synchronized void addSdkProblem(String key, String problem) {
        this.sdkProblems.add(key + ": " + problem);
    }

    /**
     * Builds the report in two passes: first the recommendation text and its status, then the full
     * text, which embeds that recommendation text. params is only printed, through its toString.
     */
    public final IntegrationResult buildReport(MRGServiceParams params) {
        StringBuilder sb = new StringBuilder();
        Object[] sdkHints;
        int sdkCount;
        int index;
        IntegrationHint hint;
        Pair status;
        // If initialization never started or never finished, the status is FAILED with a single
        // message, and none of the detailed checks below run.
        if(!this.initStarted) {
            sb.append("MRGS was not initialized at all. You should call method MRGService.service() to start MRGS.\n");
            status = new Pair(MRGSIntegrationCheckResult.Status.FAILED, sb.toString());
        } else if(!this.initialized) {
            sb.append("MRGS initialization was not finished. Please, look for some exceptions in log.\n");
            status = new Pair(MRGSIntegrationCheckResult.Status.FAILED, sb.toString());
        } else {
            // From here on, each failed check appends a line, and the status is decided at the end
            // by whether anything was appended at all.
            if(AdvertisingIds.isMrgsTestDevice()) {
                sb.append("Turn off testDevice setting in MRGService.xml or in mrgs initialization params.\n");
            }

            if(this.initCalledMoreThanOnce) {
                sb.append("Initialization method called more than once - you should call init method only once\n");
            }

            // There are three network outcomes: no request completed, requests completed but not
            // the check-integration one, or that one completed. Success and failure reason are
            // inspected only in the last case.
            if(this.atLeastOneNetworkRequestCompleted) {
                if(this.integrationCheckRequestCompleted) {
                    // This counts as a failure when the request did not succeed or a reason was
                    // recorded. For example, succeeded true with reason "timeout" still prints the
                    // failure together with that reason.
                    if(!this.networkRequestSucceeded || StringUtils.isNotEmpty(this.networkFailureReason)) {
                        sb.append("Failed to connect to MRGS server. ");
                        if(StringUtils.isNotEmpty(this.networkFailureReason)) {
                            sb.append("Network failure reason: " + this.networkFailureReason + ". Maybe, did you initialize MRGService with wrong appId or secret?\n");
                        } else {
                            sb.append("Unknown reason. Please, contact us.\n");
                        }
                    }
                } else {
                    sb.append("No response-based network requests was completed to MRGS server. Just now we\'ve added a special response-based request to server. Please, call this method later, to see, if networking is correct.\n");
                }
            } else {
                sb.append("No network requests was completed to MRGS server, please, call this method later, to see, if networking is correct.\n");
            }

            if(!this.userAuthorized) {
                sb.append("User was not authorized! You MUST to authorize user by calling MRGSUsers#setUserId(<USER_ID>);.\n");
            }

            // Any non-empty getHint text makes the report FAILED, because the status depends only
            // on whether the builder is empty.
            sdkHints = this.externalSdks.values().toArray();
            sdkCount = sdkHints.length;

            for(index = 0; index < sdkCount; ++index) {
                hint = (IntegrationHint)sdkHints[index];
                String description = hint.getHint();
                sb.append(description);
            }

            // The server checks need both a completed check-integration request and a stored
            // result. Otherwise a failed-request recommendation is added, so PASSED is impossible
            // without them.
            if(this.integrationCheckRequestCompleted && this.serverCheckResult != null) {
                if(this.serverCheckResult.appIdIncorrect) {
                    sb.append("MRGS appId is incorrect. Maybe you took it from IOS application. Please get valid appId from https://mrgs.my.games. Learn more: https://mrgs.my.games/Doc/ru/install/\n");
                }

                if(this.serverCheckResult.paymentsKeyMissing) {
                    sb.append("Payments validation key was not added to https://mrgs.my.games. We can\'t track payments without it. Please add a valid payments validation key in app settings at https://mrgs.my.games. Learn more: https://mrgs.my.games/Doc/ru/payments/environment-setting/#android\n");
                }

                if(StringUtils.isNotEmpty((String)this.serverCheckResult.paymentsSettingsError)) {
                    sb.append("Payments settings of application at mrgs.my.games are incorrect: ");
                    sb.append((String)this.serverCheckResult.paymentsSettingsError);
                    sb.append("\n");
                }

                // Checked only when the server reports a bundle id. For example, server "com.a"
                // with client "" yields a mismatch line showing both values.
                if(StringUtils.isNotEmpty((String)this.serverCheckResult.mrgsBundleId) && !((String)this.serverCheckResult.mrgsBundleId).equals(this.bundleId)) {
                    sb.append("BundleId doesn\'t match with MRGS console. Client has " + this.bundleId + ", but MRGS console has " + (String)this.serverCheckResult.mrgsBundleId + ".");
                    sb.append("\n");
                }
            } else {
                sb.append("Check integration request failed. Please check initialization params: MRGS APP_ID and MRGS SIGNATURE\n");
            }

            if(!this.allExternalSdksStarted) {
                sb.append("Failed to start all external SDKs. Check linking of all external SDKs, which are enabled in MRGS settings.\n");
                if(!this.sdkProblems.isEmpty()) {
                    sb.append("SDKs problems:\n");
                    Iterator problems = this.sdkProblems.iterator();

                    while(problems.hasNext()) {
                        String problem = (String)problems.next();
                        sb.append("\t- ").append(problem).append("\n");
                    }
                }
            }

            // Any recommendation written above means the check failed.
            MRGSIntegrationCheckResult.Status status1 = sb.length() == 0?MRGSIntegrationCheckResult.Status.PASSED:MRGSIntegrationCheckResult.Status.FAILED;
            // The placeholder text is added after the status is fixed, so it doesn't turn PASSED
            // into FAILED.
            if(sb.length() == 0) {
                sb.append("All checks have passed correctly.\n");
            }

            status = new Pair(status1, sb.toString());
        }

        // Second pass: a fresh builder holds the framed report, and the recommendation text from
        // status is inserted further down.
        sb = new StringBuilder();
        sb.append("checkIntegration\n");
        sb.append("---------------------------------------------------------------------------\n");
        sb.append("---------------------- [MRGS INTEGRATION CHECK] ---------------------------\n");
        sb.append("---------------------------------------------------------------------------\n");
        sb.append("MRGS integration check results: \n");
        // Collects parameters and state flags as tab-indented "key: value" lines under section
        // headers.
        StringBuilder sb$paramsAndSdk = new StringBuilder();
        sb$paramsAndSdk.append("\nMRGService:\n");
        sb$paramsAndSdk.append("\tversionName: ").append("6.38.2").append("\n");
        sb$paramsAndSdk.append("\tversionCode: ").append(11441).append("\n");
        sb$paramsAndSdk.append("BaseSettings:\n");
        sb$paramsAndSdk.append("\tappID: ").append(AppInfo.getInstance().getClientVersion()).append("\n");
        // clientId is passed through StringUtils.maskSecret, with null replaced by an empty string
        // so that call never receives null.
        sb$paramsAndSdk.append("\tappSecret: ").append(StringUtils.maskSecret(AppInfo.getInstance().clientId == null?"":AppInfo.getInstance().clientId)).append("\n");
        sb$paramsAndSdk.append("\tisTestDevice: ").append(AdvertisingIds.isMrgsTestDevice()).append("\n");
        // The deviceID line is left out when no advertising id is available.
        if(!StringUtils.isEmpty(MRGSDevice.getInstance().getAdvertisingId())) {
            sb$paramsAndSdk.append("\tdeviceID: ").append(MRGSDevice.getInstance().getAdvertisingId()).append("\n");
        }

        sb$paramsAndSdk.append("\tbundleId: ").append(this.bundleId).append("\n");
        sb$paramsAndSdk.append("InitialisationProcess:\n");
        sb$paramsAndSdk.append("\tmrgsStartedInitialization: ").append(this.initStarted).append("\n");
        sb$paramsAndSdk.append("\tmrgsInitialized: ").append(this.initialized).append("\n");
        sb$paramsAndSdk.append("\tinitializationMethodCalledOnlyOnce: ").append(!this.initCalledMoreThanOnce).append("\n");
        sb$paramsAndSdk.append("\tonStartCalled: ").append(this.onStartCalled).append("\n");
        sb$paramsAndSdk.append("\tonStopCalled: ").append(this.onStopCalled).append("\n");
        sb$paramsAndSdk.append("\tadvertisingIdentifierCollected: ").append(AdvertisingIds.hasAdvertisingId()).append("\n");
        sb$paramsAndSdk.append("\tallExternalSDKStarted: ").append(this.allExternalSdksStarted).append("\n");
        sb$paramsAndSdk.append("Network:");
        // 1 when a failure reason is recorded, 0 otherwise. Success is printed only for 0 with
        // networkRequestSucceeded true, which is the same condition that keeps the network failure
        // recommendation out in the first pass.
        int hManualNetworkHint = this.networkFailureReason != null && this.networkFailureReason.length() > 0?1:0;
        sb$paramsAndSdk.append("\n\tnetworkRequestCompletedSuccessfully: ").append(hManualNetworkHint == 0 && this.networkRequestSucceeded).append("\n");
        sb$paramsAndSdk.append("\tatLeastOneNetworkRequestCompleted: ").append(this.atLeastOneNetworkRequestCompleted).append("\n");
        sb$paramsAndSdk.append("\tintegrationCheckNetworkRequestCompleted: ").append(this.integrationCheckRequestCompleted).append("\n");
        sb$paramsAndSdk.append("Users:\n");
        // No trailing newline here; each following section or prefix begins with its own "\n"
        // instead.
        sb$paramsAndSdk.append("\tuserAuthorizationSuccessful: ").append(this.userAuthorized);
        // The inner null tests repeat this guard and always pass inside it. The last flag is true
        // only when the payments error text is empty.
        if(this.serverCheckResult != null) {
            sb$paramsAndSdk.append("\nMRGSServerChecks:").append("\n");
            sb$paramsAndSdk.append("\tMRGSAppIdPlatformIsValid: ").append(this.serverCheckResult != null && !this.serverCheckResult.appIdIncorrect).append("\n");
            sb$paramsAndSdk.append("\tPaymentsSecretAreUpToDate: ").append(this.serverCheckResult != null && !this.serverCheckResult.paymentsKeyMissing).append("\n");
            sb$paramsAndSdk.append("\tPaymentsSettingOnWebIsCorrect: ").append(this.serverCheckResult != null && ((String)this.serverCheckResult.paymentsSettingsError).length() == 0);
        }

        sdkHints = this.externalSdks.values().toArray();
        sdkCount = sdkHints.length;

        // Prefixes are added in the map's iteration order, one per line, and empty ones are
        // skipped.
        for(index = 0; index < sdkCount; ++index) {
            hint = (IntegrationHint)sdkHints[index];
            String prefix = hint.getPrefix();
            if(StringUtils.isNotEmpty(prefix)) {
                sb$paramsAndSdk.append("\n");
                sb$paramsAndSdk.append(prefix);
            }
        }

        sb.append(sb$paramsAndSdk.toString());
        sb.append("\n\n");
        sb.append("---------------------------------------------------------------------------\n");
        sb.append("MRGS integration recommendations:\n");
        // Inserts the recommendation text from the first pass, which ends with a newline.
        sb.append((String)status.second);
        sb.append("---------------------------------------------------------------------------\n");
        String externalSdksStr = "";
        Collection values = this.externalSdks.values();
        // Registered SDKs contribute no text to this section; only an empty list is marked.
        if(values.isEmpty()) {
            externalSdksStr = "<empty>";
        }

        sb.append("\n");
        // params goes through StringBuilder.append(Object), so a null params prints "null".
        sb.append("MRGS settings: ").append("\n\t").append(params).append("\n");
        sb.append("\n");
        sb.append("MRGS external SDK settings: [").append("\n\t").append(externalSdksStr).append("\n]");
        sb.append("\n");
        sb.append("---------------------------------------------------------------------------\n");
        sb.append("---------------------- [MRGS INTEGRATION CHECK] ---------------------------\n");
        sb.append("---------------------------------------------------------------------------\n");
        // Returns the status decided in the first pass together with the full text.
        return new IntegrationResult((MRGSIntegrationCheckResult.Status)status.first, sb.toString());
    }
}
