/*
 * Central service singleton that starts the SDK and routes server replies. initialize runs once,
 * guarded by initStarted. It sets up the context, logger, store, server clock, device ID
 * providers, modules, transport, utm source and purchase tracking, and sets initialized last. The
 * transport reports back through onResponse and onFailure, which pass each reply to the listeners
 * that addListener registered under the same action name. ServerData and PromoBanners client maps
 * go to the main-thread handler with arg1 1000 or 1001. Remote config is sent to every module and
 * then re-evaluates purchase autotracking through toggleTracking. Fields such as handler,
 * serverTimeClock and purchaseTracker stay null until initialize reaches them.
 */
package games.my.mrgs.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;

import advertisingid.DefaultIdProvider;
import advertisingid.HuaweiIdProvider;
import app.device.AdvertisingIds;
import app.adid.AppSetIdProvider;
import app.adid.HuaweiOdidProvider;
import keyevent.ServiceValidator;
import app.holder.NoOpAnonymizer;
import mrgs.events.CrashReportHandler;
import app.delegate.TaggedDelegate;
import app.dispatch3.MessageHandlerCallback;
import dispatch.OpenUdidCallback;
import fingerprint.collect.HostConfig;
import app.core.AdvertisingIdTask;
import app.core.AdvertisingIdHolder;
import app.core.MultiHandler;
import app.core.OpenUdid;
import app.integration.IntegrationCheckCallback;
import app.integration.IntegrationChecker;
import app.integration.IntegrationResult;
import app.integration.SdkInfo;
import app.integration.SdkRegistry;
import crypto.CipherUtils;
import config.MRGSConfig;
import config.RemoteConfigListener;
import config.RemoteConfigManager;
import games.my.mrgs.internal.diagnostics.SelfDiagnosticsCore;
import app.config.MrgServiceSettings;
import util.StringUtils;

import games.my.mrgs.MRGSBroadcastReceiver;
import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSIntegrationCheckResult;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGSPlatform;
import games.my.mrgs.MRGSServerData;
import games.my.mrgs.MRGService;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.internal.api.HostProvider;
import games.my.mrgs.internal.api.NamedSource;
import games.my.mrgs.internal.diagnostics.SelfDiagnostics;
import watchdog.DiagnosticsTimer;
import games.my.mrgs.internal.lifecycle.ActivityLifecycleTracker;
import games.my.mrgs.internal.logger.LogListener;
import games.my.mrgs.internal.payautotracker.InAppPurchaseTracker;
import games.my.mrgs.internal.payautotracker.google.GoogleBillingAdapter;
import games.my.mrgs.internal.store.StoreManager;
import games.my.mrgs.internal.store.StoreRequestQueue;
import games.my.mrgs.internal.store.google.GoogleStore;
import games.my.mrgs.internal.utils.ThreadUtils;
import games.my.mrgs.tracker.Tracker;
import games.my.mrgs.utils.MRGSJson;
import games.my.mrgs.utils.optional.BiConsumer;
import games.my.mrgs.utils.optional.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Job;

public final class MRGServiceImpl extends MRGService implements ServiceListener, RemoteConfigListener, TransferCallback {

    /**
     * Holds the host and API host used for requests; the constructor sets the defaults, and
     * setHost rewrites or restores them.
     */
    public final HostConfig hostConfig;
    /**
     * Owns the module list; initialize calls initModules, checkIntegration adds module versions,
     * and applyRemoteConfig walks the modules.
     */
    public final ModuleLifecycleDispatcher moduleRegistry;
    public final ArrayList<MRGSMap> pendingModules = new ArrayList<>();

    /**
     * Null until initialize, so getServerTime returns 0 before then; onResponse moves it forward
     * whenever a reply carries currentTime.
     */
    public ServerTimeOffset serverTimeClock;
    public Context context;

    public LogListener logger;
    public InAppPurchaseTracker purchaseTracker;
    public StoreManager store;

    /**
     * Maps an action name to its listeners. onResponse and onFailure iterate over a copy of the
     * list, so a listener can remove itself during a callback without a
     * ConcurrentModificationException, as removeCheckIntegrationListener does.
     */
    public final HashMap<String, List<ServiceListener>> listeners = new HashMap<>();
    /** The host activity's results go to these (MRGService.onActivityResult); DeviceInfo2 registers them. */
    public final ArrayList<Object> activityResultListeners = new ArrayList<>();

    /**
     * Main-looper handler created in initialize; onResponse posts ServerData and PromoBanners
     * client maps to it, and purchase tracking is scheduled on it.
     */
    public Handler handler = null;

    /**
     * initStarted is set at the start of initialize to reject repeat calls, and initialized only
     * at the end; checkIntegration needs initialized.
     */
    public boolean initStarted = false;
    public boolean initialized = false;
    public boolean debuggable = false;
    public boolean testDevice = false;
    public boolean crashReportEnabled = false;
    public String utmSource = null;
    public final AtomicBoolean stateFlag = new AtomicBoolean(true);

    public MRGSServerData.MRGSServerDataDelegate serverDataDelegate = null;
    /**
     * Delayed task posted 15000 ms after initialize when automatic payment tracking is on;
     * toggleTracking removes it from the handler and clears this field.
     */
    public ReleaseTask purchaseTrackingTask = null;

    /**
     * Sets the default host pair, the same values setHost restores for an empty argument, and
     * gives the module dispatcher an empty list so the registry exists before initialize.
     */
    public MRGServiceImpl() {
        HostConfig config = new HostConfig(2);
        config.host = "sdk.service.example/";
        config.apiHost = "sdk-api.service.example";
        hostConfig = config;

        ModuleLifecycleDispatcher dispatcher = new ModuleLifecycleDispatcher();
        dispatcher.modules = new ArrayList<>();
        moduleRegistry = dispatcher;
    }

    /**
     * Reads the static FRAMEWORK_VERSION field of each known version class that exists, by
     * reflection. A null value or a value equal to 6.38.2 moves on to the next class. A different
     * value, for example 6.38.1, leaves the try block, makes the call below and returns. A read
     * that throws is logged and also falls through to that call. So at most one mismatch is
     * reported, and classes after the first mismatch are not checked.
     */
    public static void checkDependencies() {
        for (String className : ReflectionHelper.versionClassNames) {
            if (!ReflectionHelper.classExists(className)) continue;
            try {
                String frameworkVersion = (String) ReflectionHelper.getStaticField(className, "FRAMEWORK_VERSION");
                MRGSLog.vp("MRGSDependenciesChecker checking " + className + " has version: " + frameworkVersion + " Framework version: 6.38.2");
                if (frameworkVersion == null || frameworkVersion.equals("6.38.2")) continue;
            } catch (Exception e) {
                MRGSLog.error("Error comparing MRGService version", e);
            }
            com.mbridge.msdk.thrid.okhttp.e0_2.j("MRGService and MRGServiceDependencies have different version!!!");
            return;
        }
    }

    /**
     * Stores an application-level context so no Activity is held. An Application is kept as given;
     * any other context is replaced by its getApplicationContext. A null argument is logged and
     * changes nothing.
     */
    public static void setAppContext(Context newContext) {
        if (newContext == null) {
            MRGSLog.error("setAppContext value is null!!!");
            return;
        }

        MRGServiceImpl service = (MRGServiceImpl) MRGService.getInstance();
        if (newContext instanceof Application) {
            service.context = newContext;
        } else {
            service.context = newContext.getApplicationContext();
        }
    }

    /**
     * Synchronized static entry point. It rejects a null context or null params, then delegates to
     * the singleton's initialize, which ignores any call after the first.
     */
    public static synchronized void service(Context context, MRGServiceParams params, List moduleParams, MRGSServerData.MRGSServerDataDelegate delegate) {
        ServiceValidator.checkNotNull(context, "context cannot be null");
        ServiceValidator.checkNotNull(params, "MRGServiceParams cannot be null");

        MRGServiceImpl service = (MRGServiceImpl) MRGService.getInstance();
        service.initialize(context, params, moduleParams, delegate);
    }

    /**
     * Обработчик неудачных соединений
     */

    @Override
    public final void onFailure(MRGSMap request, String errorMessage, MRGSMap config) {

        // Finds the action by walking request, then "params", then "GET", then "action". A missing
        // level returns silently after the first log, and only listeners registered under that
        // action are told of the failure.
        MRGSLog.error("uploadFailed error = " + errorMessage);
        if (request == null) return;

        MRGSMap params = (MRGSMap) request.valueForKey("params");
        if (params == null) return;

        MRGSMap getParams = (MRGSMap) params.valueForKey("GET");
        if (getParams == null) return;

        String action = (String) getParams.valueForKey("action");

        MRGSLog.error("action = " + action + " uploadFailed error = " + errorMessage);
        List<ServiceListener> actionListeners = listeners.get(action);
        if (actionListeners != null) {
            List<ServiceListener> copyList = new ArrayList<ServiceListener>(actionListeners);
            for (ServiceListener listener : copyList) {
                listener.onFailure(request, errorMessage, config);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResponse(MRGSMap request, String data) {
        MRGSLog.function();
        MRGSLog.d("loadData = " + data);

        // Replies that are not parseable JSON or that lack an action are dropped before any
        // listener or state is touched.
        MRGSMap loadMap = MRGSJson.mapWithString(data);
        if (loadMap == null ||
                loadMap.valueForKey("action") == null) return;

        // An isTest of "1" switches debuggable on, and the OR keeps it on even if a later reply
        // has "0". The logger's test mode follows each reply's value both ways.
        if (loadMap.containsKey("isTest")) {
            String isTest = (String) loadMap.get("isTest");
            debuggable = debuggable || "1".equals(isTest);
            if (logger != null) logger.options.testMode = "1".equals(isTest);
        }

        String action = loadMap.valueForKey("action").toString();
        // Listeners get every reply for their action, including replies with errorText, because
        // the errorText check comes later.
        List<ServiceListener> actionListeners = listeners.get(action);
        if (actionListeners != null) {
            List<ServiceListener> copyList = new ArrayList<ServiceListener>(actionListeners);
            for (ServiceListener listener : copyList) {
                listener.onResponse(request, data);
            }
        }

        if (loadMap.containsKey("currentTime")) {
            // currentTime is parsed with Long.parseLong, so a non-numeric value throws out of
            // onResponse before the Tracking and ServerData handling below.
            long currentTime = Long.parseLong(loadMap
                    .valueForKey("currentTime")
                    .toString());

            serverTimeClock.updateServerTime(currentTime);
        }

        // A successful Tracking reply clears the stored referral params so sendReferralTracking
        // will not resend them, and persists the referrer-checked flag.
        if (action.equals("Tracking")
                && loadMap.containsKey("response")
                && loadMap.get("response").equals("OK")) {

            MRGSBroadcastReceiver.removeReferralParams();
            CipherUtils.putBoolean("MRGSIsRefferChecked", true);

            // The VENDOR flag comes from the SENDING_PARAMS that sendUtmSource sets. Only that
            // request persists MRGSIsSourceSent, which makes sendUtmSource skip on later launches.
            Object vendor = request.getFromPath("SENDING_PARAMS", "VENDOR");
            boolean isSourceSent = vendor != null ? ((Boolean) vendor).booleanValue() : false;
            if (isSourceSent) {
                CipherUtils.putBoolean("MRGSIsSourceSent", true);
            }
        }

        // A reply with errorText stops here, so ServerData and PromoBanners content is never
        // dispatched from an error reply.
        Object errorText = loadMap.valueForKey("errorText");
        if (errorText != null) {
            MRGSLog.d("action = " + action);
            MRGSLog.d("errorText = " + errorText.toString());
            return;
        }


        // The client map is posted to the main-thread handler with arg1 1000 for ServerData and
        // 1001 for PromoBanners. That only happens when a server data delegate was given to
        // initialize and the map is present.
        if (action.equals("ServerData")) {
            MRGSMap responseMap = (MRGSMap) loadMap.valueForKey("response");
            if (responseMap == null) return;
            MRGSMap clientMap = (MRGSMap) responseMap.valueForKey("client");

            if (serverDataDelegate != null) {

                if (clientMap != null) {
                    Message msg = new Message();
                    msg.arg1 = 1000;
                    msg.obj = clientMap;
                    handler.sendMessage(msg);
                }
            } else {
                MRGSLog.error("_loadDelegate is null");
            }
        } else if (action.equals("PromoBanners")) {
            if (serverDataDelegate != null) {
                MRGSMap responseMap = (MRGSMap) loadMap.valueForKey("response");
                MRGSMap clientMap = (MRGSMap) responseMap.valueForKey("client");

                if (clientMap != null) {
                    Message msg = new Message();
                    msg.arg1 = 1001;
                    msg.obj = clientMap;
                    handler.sendMessage(msg);
                }
            } else {
                MRGSLog.error("_loadDelegate is null");
            }
        }
    }

    @Override
    public final void checkIntegration() {
        // Passes a null callback, so the outcome is only logged.
        checkIntegration(null);
    }

    @Override
    public final void checkIntegration(Consumer callback) {
        // Checks run in order: not initialized gives FAILED, not debuggable gives DISABLED, and
        // after that a request is either sent or the cached result is reported.
        if (!initialized) {
            MRGSLog.error("MRGService#checkIntegration failed: MRGService wasn't initialised");
            if (callback != null) {
                callback.accept(new IntegrationResult(MRGSIntegrationCheckResult.Status.FAILED, "MRGService wasn't initialised"));
            }
            return;
        }

        MRGServiceParams params = MrgServiceSettings.INSTANCE.params;
        IntegrationChecker checker = IntegrationChecker.getInstance();
        ModuleLifecycleDispatcher dispatcher = this.moduleRegistry;
        if (!params.isDebuggable()) {
            Log.d("MRGService", "checkIntegration failed. Please enable debug mode");
            if (callback != null) {
                callback.accept(new IntegrationResult(MRGSIntegrationCheckResult.Status.DISABLED, "checkIntegration failed. Please enable debug mode"));
            }
            return;
        }

        // Until the integration request has completed, each call registers an
        // IntegrationCheckCallback under "checkIntegration" and sends a request, and the result
        // reaches the caller later through that listener. Once it has completed, the report is
        // built locally at the end of this method.
        if (!checker.integrationCheckRequestCompleted) {
            IntegrationCheckCallback checkCallback = new IntegrationCheckCallback(checker, dispatcher, params, callback);
            ((MRGServiceImpl) MRGService.getInstance()).addListener("checkIntegration", checkCallback);
            String platformName = params.getPlatform().platformName;
            RequestBuilder builder = new RequestBuilder();
            ((MRGSMap) builder.getParams).put("action", "checkIntegration");
            ((MRGSMap) builder.postParams).put("platform", platformName);

            // Creates the shared SdkRegistry lazily with double-checked locking, so concurrent
            // callers end up with one instance.
            SdkRegistry registry = SdkRegistry.instance;
            if (registry == null) {
                synchronized (SdkRegistry.class) {
                    registry = SdkRegistry.instance;
                    if (registry == null) {
                        SdkRegistry.instance = new SdkRegistry(0, false);
                        registry = SdkRegistry.instance;
                    }
                }
            }

            // versions of the third-party SDKs found in the app
            Map<String, String> sdkVersions = new LinkedHashMap<>();
            // The AppsFlyer version is the second space-separated token of getSdkVersion. A string
            // such as "version 6.1" stores "6.1"; a string with no space gives one part and stores
            // nothing. Reflection failures are ignored.
            if (ReflectionHelper.classExists("com.appsflyer.AppsFlyerLib")) {
                Object appsFlyer = ReflectionHelper.invokeStaticMethod("com.appsflyer.AppsFlyerLib", "getInstance", new Class[0]);
                if (appsFlyer != null) {
                    try {
                        Object sdkVersion = ReflectionHelper.invokeMethod(appsFlyer, "getSdkVersion", new Class[0]);
                        if (sdkVersion instanceof String) {
                            List parts = StringsKt.split(sdkVersion.toString(), new String[]{" "}, false, 0);
                            if (parts.size() >= 2) {
                                sdkVersions.put("AppsFlyer", (String) parts.get(1));
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            // SDKs whose class is absent are skipped. Without a versionMethod, the static field
            // read is VERSION_NAME when the class name contains "BuildConfig" (case-sensitive) and
            // VERSION otherwise. With a versionMethod, that static no-argument method is called.
            // Non-String results and exceptions leave the SDK out.
            for (SdkInfo sdk : (List<SdkInfo>) registry.sdkItems) {
                if (!ReflectionHelper.classExists(sdk.className)) {
                    continue;
                }
                String version = null;
                if (sdk.versionMethod == null) {
                    String fieldName = StringsKt.contains(sdk.className, "BuildConfig", false) ? "VERSION_NAME" : "VERSION";
                    try {
                        Object value = ReflectionHelper.getStaticField(sdk.className, fieldName);
                        if (value instanceof String) {
                            version = value.toString();
                        }
                    } catch (Exception ignored) {
                    }
                } else {
                    try {
                        Object value = ReflectionHelper.invokeStaticMethod(sdk.className, sdk.versionMethod, new Class[0]);
                        if (value instanceof String) {
                            version = value.toString();
                        }
                    } catch (Exception ignored) {
                    }
                }
                if (version != null) {
                    sdkVersions.put(sdk.name, version);
                }
            }
            ((MRGSMap) builder.postParams).put("sdks", sdkVersions);
            // Module versions are added to the same request before it is built and sent
            // asynchronously; the method returns without calling the callback.
            dispatcher.addModuleVersions(builder);
            TransferManager.sendAsync(builder.build());
            return;
        }

        IntegrationResult result = checker.buildReport(params);
        MRGSLog.d(result.checkResult);
        if (callback != null) {
            callback.accept(result);
        }
    }

    /**
     * Synchronized like addListener. It works while onResponse is dispatching because onResponse
     * iterates over a copy of the list.
     */
    public final synchronized void removeCheckIntegrationListener(IntegrationCheckCallback callback) {
        List<ServiceListener> actionListeners = listeners.get("checkIntegration");
        if (actionListeners != null) {
            actionListeners.remove(callback);
        }
    }

    /**
     * Returns false when no context is set yet, when there are no referral params, or when the
     * params contain _mrgs_removed. Otherwise it sends an immediate Tracking request with a copy
     * of the params and returns true. After the server answers OK, onResponse removes the params,
     * so later calls return false.
     */
    public final boolean sendReferralTracking() {
        if (context != null) {
            MRGSMap referralDataCopy = new MRGSMap();
            referralDataCopy.putAll(MRGSBroadcastReceiver.retrieveReferralParams());

            if (referralDataCopy.size() > 0) {
                // игнорируем реферал из системной рассылки (в ней последним параметром идет _mrgs_removed)
                if (referralDataCopy.containsKey("_mrgs_removed")) return false;

                MRGSMap data = new MRGSMap();
                data.put("GET", new MRGSMap("action", "Tracking"));
                data.put("POST", new MRGSMap("tracking", referralDataCopy));
                data.put("SENDING_PARAMS", new MRGSMap("SEND_NOW", true));
                TransferManager.sendAsync(data);

                return true;
            }
        }
        return false;
    }

    public final String getAppsFlyerUid() {
        Context context = this.context;
        String className = "com.appsflyer.AppsFlyerLib";
        // The class is checked by reflection before the direct call, so the method returns null
        // instead of reaching the AppsFlyerLib reference when the library is absent.
        if (ReflectionHelper.classExists(className)) {
            return AppsFlyerLib.getInstance().getAppsFlyerUID(context);
        }
        return null;
    }

    @Override
    public final void applyRemoteConfig(final MRGSConfig config) {
        // Each module that implements RemoteConfigListener gets the config. A module that throws
        // is logged and the rest still receive it. toggleTracking then re-evaluates autotracking
        // against the latest config.
        for (MRGSLifecycleModule module : (ArrayList<MRGSLifecycleModule>) moduleRegistry.modules) {
            if (module instanceof RemoteConfigListener) {
                try {
                    ((RemoteConfigListener) module).applyRemoteConfig(config);
                } catch (Throwable e) {
                    MRGSLog.error("Couldn't send remote config to " + module.getName() + " cause: ", e);
                }
            }
        }

        toggleTracking();
    }

    /**
     * Добавить получателя запросов.
     */

    public final synchronized void addListener(String action, ServiceListener listener) {
        // The first registration for an action creates its LinkedList. A listener already present
        // (by equals) is not added again, so duplicate registrations have no effect.
        List<ServiceListener> actionListeners = listeners.get(action);
        if (actionListeners == null) {
            actionListeners = new LinkedList<ServiceListener>();
        }

        if (!actionListeners.contains(listener)) {
            actionListeners.add(listener);
        }

        listeners.put(action, actionListeners);
    }

    @Override
    public final Activity getCurrentActivity() {
        return ActivityLifecycleTracker.getInstance().currentActivity;
    }

    @Override
    public final int getServerTime() {
        // Returns 0 before initialize and narrows the clock's long value to int.
        return serverTimeClock != null ? (int) serverTimeClock.getServerTime() : 0;
    }

    public final synchronized void initialize(
            Context context,
            MRGServiceParams params,
            List moduleParams,
            MRGSServerData.MRGSServerDataDelegate serverDataDelegate
    ) {
        // A second call only flags the integration checker and returns. Because initStarted is set
        // before any work, a call that throws partway also blocks every later attempt.
        if (initStarted) {
            MRGSLog.warning("MRGService initialization method was called more than once!");
            IntegrationChecker.getInstance().initCalledMoreThanOnce = true;
            return;
        }

        initStarted = true;
        // Arms the core-initialization timeout check; it is removed near the end once
        // initialization finishes, so it fires only if this method does not complete in time.
        DiagnosticsTimer diagnostics = SelfDiagnosticsCore.listener;
        diagnostics.initializationStarted = true;
        diagnostics.handler.postDelayed(diagnostics.initializationTimeoutCheck, SelfDiagnostics.Tests.CORE_INITIALIZATION.getTimeout());

        long serviceStartTime = System.currentTimeMillis();

        MRGSLog.function();

        IntegrationChecker.getInstance().bundleId = context.getPackageName();
        IntegrationChecker.getInstance().initStarted = true;
        MRGSLog.d("MRGS Initialization (6.38.2:11441)");

        this.context = context.getApplicationContext();
        this.serverDataDelegate = serverDataDelegate;

        // A logger that fails to construct leaves logger null; onResponse checks for null before
        // using it.
        LogListener createdLogger;
        try {
            createdLogger = new LogListener(this.context);
        } catch (Exception e) {
            Log.e("MRGService", "Couldn't create a logger.", e);
            createdLogger = null;
        }
        this.logger = createdLogger;
        this.store = new StoreManager(this.context);
        this.serverTimeClock = ServerTimeOffset.getInstance(this.context);

        MRGServiceLogger.getInstance().delegate = this.logger;
        AppInfo appInfo = AppInfo.getInstance();
        appInfo.clientVersion = params.getAppId();
        appInfo.clientId = params.getAppSecret();

        MrgServiceSettings settings = MrgServiceSettings.INSTANCE;
        settings.params = params.copy();
        // Only an empty list or null entries get past this loop; the first non-null entry throws
        // ClassCastException out of initialize.
        if (moduleParams != null && !moduleParams.isEmpty()) {
            // no module parameter type is supported here
            for (Object moduleParam : moduleParams) {
                if (moduleParam != null) {
                    throw new ClassCastException();
                }
            }
        }
        settings.saveSettings(this.context);

        MRGSLog.function();

        debuggable = params.isDebuggable();
        crashReportEnabled = params.isCrashReportEnabled();
        testDevice = params.isTestDevice();
        utmSource = params.getUtmSource();
        // Reflection errors are set to throw only in debug mode.
        ReflectionHelper.throwOnError = debuggable;

        MRGSPlatform platform = params.getPlatform();
        // Anonymization turns off advertising ID collection and selects no-op providers for both
        // IDs below.
        boolean skipAdvIds = params.isUserAnonymizationEnabled();
        AdvertisingIds.idCollectionDisabled = skipAdvIds;

        MRGSLog.function();
        {
            // Advertising ID provider: a no-op for anonymization or Facebook Cloud, Huawei's
            // provider on Huawei, and the default provider otherwise. It is fetched in the
            // background so initialize does not block.
            AdvertisingIdHolder gaidHolder = AdvertisingIdHolder.getInstance();
            if (skipAdvIds) {
                gaidHolder.provider = new NoOpAnonymizer(22);
            } else if (platform == MRGSPlatform.HUAWEI) {
                gaidHolder.provider = HuaweiIdProvider.create();
            } else if (platform == MRGSPlatform.FACEBOOK_CLOUD) {
                gaidHolder.provider = new NoOpAnonymizer(22);
            } else {
                gaidHolder.provider = DefaultIdProvider.create();
            }
            ThreadUtils.invokeInBackground(
                    new AdvertisingIdTask(gaidHolder, 0)
            );
        }

        MRGSLog.function();
        {
            // Second device ID: the app set ID on Android, the ODID on Huawei, and a no-op for
            // other platforms or when anonymized; it is also fetched in the background.
            MultiHandler handler = MultiHandler.getInstance();
            if (skipAdvIds) {
                handler.payload = new NoOpAnonymizer(22);
            } else if (platform == MRGSPlatform.ANDROID) {
                handler.payload = AppSetIdProvider.getInstance();
            } else if (platform == MRGSPlatform.HUAWEI) {
                handler.payload = HuaweiOdidProvider.getInstance();
            } else {
                handler.payload = new NoOpAnonymizer(22);
            }
            ThreadUtils.invokeInBackground(
                    new AdvertisingIdTask(handler, 1)
            );
        }

        OpenUdid openUdid = OpenUdid.getInstance();
        openUdid.platform = platform;
        openUdid.skipAndroidId = skipAdvIds;

        final HashMap trackingFlags = settings.values;
        final HashMap parameters = settings.externalSdkElements;
        // Modules receive the stored settings params, tracking flags and external SDK elements.
        moduleRegistry.initModules(this, settings.params, trackingFlags, parameters);

        // Created before the transport starts below, because onResponse posts ServerData and
        // PromoBanners results to this handler.
        handler = new Handler(Looper.getMainLooper(), new MessageHandlerCallback(this, 2));

        {
            // The crash handler wraps the current default handler but is set only on the calling
            // thread, not as the process default.
            Thread currentThread = Thread.currentThread();
            Thread.UncaughtExceptionHandler orig = Thread.getDefaultUncaughtExceptionHandler();
            currentThread.setUncaughtExceptionHandler(new CrashReportHandler(orig));
        }

        MRGSLog.d("initialization MRGService!");

        checkDependencies();

        // The transport gets this instance as its callback, which is how onResponse and onFailure
        // are reached. It must be set up before sendUtmSource, which sends through it.
        TransferManager.init(logger, this);
        TransferManager2.start(this);

        sendUtmSource(this.context);
        if (serverDataDelegate != null) MRGSServerData.getInstance().enable();

        // a store that fails to register is skipped
        try {
            StoreRequestQueue.requests.add(new GoogleStore(this.context));
        } catch (Throwable ignored) {
        }

        // The purchase tracker starts 15000 ms later through ReleaseTask. A remote config that
        // arrives first runs toggleTracking, which cancels that delay and starts or stops tracking
        // at once.
        if (settings.params.isAutomaticPaymentTracking()) {
            String appId = params.getAppId();
            purchaseTracker = InAppPurchaseTracker.create(this.context, appId, hostConfig, platform);
            MRGSLog.d("MRGSInAppPurchaseTracker initialized: " + (purchaseTracker != null));
            if (purchaseTracker != null) {
                purchaseTrackingTask = new ReleaseTask(this, 0);
                handler.postDelayed(purchaseTrackingTask, 15000L);
            }
        }

        // Arms the tracking-sessions timeout check.
        diagnostics.trackingStarted = true;
        diagnostics.handler.postDelayed(diagnostics.trackingTimeoutCheck, SelfDiagnostics.Tests.TRACKING_SESSIONS.getTimeout());

        ActivityLifecycleTracker.getInstance()
                .setOnLifecycleListener(new TaggedDelegate(this, 13));

        // Registered in both directions: this instance receives configs through applyRemoteConfig,
        // and the config manager receives server replies whose action is "config".
        RemoteConfigManager configManager = RemoteConfigManager.getInstance();
        configManager.listeners.add(this);
        addListener("config", configManager);

        NamedSource apiSession = TransferManager2.apiSession;
        MRGSDevice.getInstance().getOpenUDID(new OpenUdidCallback(apiSession, 6));

        // Set last, so checkIntegration reports FAILED until every step above has run; the init
        // timeout check is removed here.
        initialized = true;
        IntegrationChecker.getInstance().initialized = true;
        diagnostics.initializationFinished = true;
        diagnostics.handler.removeCallbacks(diagnostics.initializationTimeoutCheck);

        MRGSLog.d("[TIMING] MRGS.service() took " + (System.currentTimeMillis() - serviceStartTime) + " ms");
    }

    /**
     * Запускает или останавливает автотрекинг покупок по удалённому конфигу
     */

    public final void toggleTracking() {
        // Removes the pending delayed start under the lock, with a second null check after
        // locking. A later remote config therefore replaces the 15000 ms delay rather than
        // starting tracking twice.
        if (purchaseTrackingTask != null) {
            synchronized (this) {
                if (purchaseTrackingTask != null) {
                    // stop pending tasks
                    handler.removeCallbacks(purchaseTrackingTask);
                    purchaseTrackingTask = null;
                }
            }
        }

        if (purchaseTracker == null) return;

        final boolean stop;
        final MRGSConfig config = RemoteConfigManager.getInstance().getConfig();
        // Tracking stops only when a config exists and has autotrackingDisabled set; no config at
        // all means start.
        if (config == null || !config.autotrackingDisabled) {
            stop = false;
        } else {
            stop = true;
        }

        if (stop) {
            MRGSLog.d("MRGSInAppPurchaseTracker#stopTracking");
            GoogleBillingAdapter billingAdapter = purchaseTracker.billingAdapter;
            // The started flag flips from false to true with compareAndSet, so the stop steps run
            // at most once. Stopping cancels the connection job and ends the billing client
            // connection.
            if (billingAdapter.started.compareAndSet(false, true)) {
                MRGSLog.d("MRGSPurchaseTracker[GoogleBilling]#stop");
                Job job = billingAdapter.connectionJob;
                if (job != null) {
                    job.cancel(null);
                }
                billingAdapter.connectionJob = null;
                billingAdapter.billingClient.endConnection();
            }
        } else {
            MRGSLog.d("MRGSInAppPurchaseTracker#startTracking");
            purchaseTracker.billingAdapter.start();
        }
    }

    /**
     * проверяет - инициализирован ли сервис
     */

    @Override
    public final boolean isInitialized() {
        return initialized;
    }

    @Override
    public final boolean isCrashReportEnabled() {
        return crashReportEnabled;
    }

    @Override
    public final boolean isDebuggable() {
        return debuggable;
    }

    @Override
    public final boolean isTestDevice() {
        return testDevice;
    }

    @Override
    public final boolean isAppActive() {
        // The app counts as active while the lifecycle tracker sees at least one started activity.
        return ActivityLifecycleTracker.getInstance().activityCount.get() > 0;
    }

    @Override
    public final void setHost(String baseUrl) {
        HostConfig config = hostConfig;
        Log.d("MRGService", "#setHost: " + baseUrl);
        // The raw argument is compared before any normalization, so an unchanged value given with
        // a scheme still goes on to be normalized and stored.
        if (config.getHost().equals(baseUrl)) {
            Log.d("MRGService", "setting host was skipped, cause: there's no changes");
            return;
        }
        // An empty value restores the default hosts and turns host-provider pinging back on,
        // scheduling a ping if pinging was off.
        if (StringUtils.isEmpty(baseUrl)) {
            Log.d("MRGService", "reset to default host");
            config.host = "sdk.service.example/";
            config.apiHost = "sdk-api.service.example";
            HostProvider hostProvider = ServiceValidator.getHostProvider();
            if (!hostProvider.getPingEnabled()) {
                hostProvider.setPingEnabled(true);
                hostProvider.schedulePing();
            }
        } else {
            StringBuilder builder = new StringBuilder(baseUrl);
            if (baseUrl.startsWith("https://")) {
                builder.delete(0, 8);
            } else if (baseUrl.startsWith("http://")) {
                builder.delete(0, 7);
            }
            config.host = builder.toString();
            if (!config.host.endsWith("/")) {
                config.host = config.host.concat("/");
            }
            Log.d("MRGService", "custom host was setup ".concat(config.host));
            // the api host gets "-api" after the first part of the host
            int firstDot = config.host.indexOf('.');
            int lastDot = config.host.lastIndexOf('.');
            String apiHost;
            if (firstDot != -1 && firstDot != lastDot) {
                apiHost = builder.insert(firstDot, "-api").toString();
            } else {
                apiHost = builder.toString();
            }
            config.apiHost = apiHost;
            Log.d("MRGService", "custom host was setup ".concat(apiHost));
            // Any host other than the default turns pinging off and cancels the running ping job.
            if (!"sdk.service.example/".equals(config.host)) {
                Log.d("MRGService", "Disable host provider, cause: used custom host.");
                HostProvider hostProvider = ServiceValidator.getHostProvider();
                if (hostProvider.getPingEnabled()) {
                    hostProvider.setPingEnabled(false);
                    Job job = hostProvider.getPingJob();
                    if (job != null) {
                        job.cancel(null);
                    }
                    hostProvider.setPingJob(null);
                }
            }
        }
    }

    @Override
    public final void setOnStatEventListener(BiConsumer listener) {
        MRGSLog.d("#setOnStatEventListener: " + listener);
        // Replaces any previous stat event listener on the Tracker singleton.
        Tracker.getInstance().listener = listener;
    }

    public final void sendUtmSource(Context context) {
        if (CipherUtils.getBoolean("MRGSIsSourceSent", false)) return; // строка уже была отправлена (возможно при предыдущем запуске). Не шлём данные повторно.

        String source = null;

        // An explicit utm source from the params takes precedence. Otherwise the vendor app's
        // resources are searched for a string named after this app's package, and a resource ID of
        // 0 means none was found.
        if (StringUtils.isNotEmpty(this.utmSource)) {
            source = this.utmSource;
        }
        else {
            // установка через приложение-источник (Android)
            try {
                Context vendorContext = context.createPackageContext("com.my.games.vendorapp", Context.CONTEXT_RESTRICTED);
                String packageName = context.getPackageName();
                int sourceStringId = vendorContext.getResources().getIdentifier(packageName, "string", vendorContext.getPackageName());
                if (sourceStringId > 0) {
                    source = vendorContext.getResources().getString(sourceStringId);
                }
            }
            catch (PackageManager.NameNotFoundException e) {
                MRGSLog.d("Could not find source app com.my.games.vendorapp");
            }
        }

        // The request carries VENDOR true, so a successful Tracking reply persists
        // MRGSIsSourceSent. Until that reply arrives, the source is sent again on each launch. The
        // source is also stored and passed to the broadcast receiver.
        if (source != null && source.length() > 0) {
            MRGSMap requestMap = new MRGSMap();
            requestMap.put("GET", new MRGSMap("action", "Tracking"));
            requestMap.put("POST", new MRGSMap("tracking", new MRGSMap("utm_source", source)));
            requestMap.put("SENDING_PARAMS", new MRGSMap("SEND_NOW", true).addObject("VENDOR", true));

            TransferManager.sendAsync(requestMap);

            CipherUtils.putString("MRGSUtmSource", source);
            MRGSBroadcastReceiver.onVendorReceive(context, source);
        }
    }

}
