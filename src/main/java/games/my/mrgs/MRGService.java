package games.my.mrgs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import games.my.mrgs.internal.GoogleAccountResultListener;
import games.my.mrgs.internal.MRGServiceImpl;
import games.my.mrgs.internal.RequestMarker;
import games.my.mrgs.internal.TransferManager;
import games.my.mrgs.utils.optional.BiConsumer;
import games.my.mrgs.utils.optional.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import keyevent.ServiceValidator;

import app.config.MrgServiceSettings;

/**
 * MRGService contains application specific methods.
 * */
public abstract class MRGService {
    /**
     * Lazily created singleton. The public static methods below reach their state through it.
     */
    public volatile static MRGServiceImpl instance;

    @NonNull
    public static MRGService getInstance() {
        MRGServiceImpl localInstance = instance;
        if (localInstance == null) {
            synchronized (MRGService.class) {
                localInstance = instance;
                if (localInstance == null) {
                    localInstance = new MRGServiceImpl();
                    instance = localInstance;
                }
            }
        }
        return localInstance;
    }

    /**
     * Service initialization is required for correct work of this library
     *
     * @param context Application context
     * @param appId MRGS Application id
     * @param appSecret MRGS Application secret
     * */
    public static void service(@NonNull final Context context,
                               @NonNull final String appId,
                               @NonNull final String appSecret) {
        service(context, appId, appSecret, null);
    }

    /**
     * Service initialization is required for correct work of this library
     *
     * @param context Application context.
     * @param appId MRGS Application id.
     * @param appSecret MRGS Application secret.
     * @param serverDataDelegate {@link MRGSServerData.MRGSServerDataDelegate} callbacks for your components
     * */
    public static void service(@NonNull Context context,
                               @NonNull String appId,
                               @NonNull String appSecret,
                               @Nullable MRGSServerData.MRGSServerDataDelegate serverDataDelegate) {
        // argument check
        ServiceValidator.checkNotNull(context, "context cannot be null");
        ServiceValidator.checkNotEmpty(appId, "MRGS appId cannot be null or empty");
        ServiceValidator.checkNotEmpty(appSecret, "MRGS appSecret cannot be null or empty");

        MrgServiceSettings settings = MrgServiceSettings.INSTANCE;
        String tag = MrgServiceSettings.TAG;
        boolean isXmlFileConfig;
        try {
            // The XML config must sit at the root of the assets folder. Modules cannot be
            // configured this way.
            isXmlFileConfig = settings.parseConfig(context.getAssets().open("MRGService.xml"), appId, appSecret);
        } catch (IOException e) {
            MRGSLog.d(tag + " couldn't check the MRGService.xml - " + e.getMessage());
            isXmlFileConfig = false;
        } catch (Throwable e) {
            MRGSLog.error(tag + " MRGService.xml other error - " + e.getMessage());
            isXmlFileConfig = false;
        }
        if (isXmlFileConfig) {
            MrgServiceSettings mrgSettings = MrgServiceSettings.INSTANCE;
            // args
            final MRGServiceParams configParams = mrgSettings.params;
            // Configuration from XML never passes modules.
            final List<Object> configModules = Collections.emptyList();
            service(context, configParams, configModules, serverDataDelegate);
        }
        else {
            throw new IllegalArgumentException("Couldn't read MRGService.xml config! \n"
                    + "Make sure you put your xml config in root assets folder or use MRGService.service(Context, MRGServiceParams, "
                    + "List<MRGSModuleParams>, MRGSServerDataDelegate); to initialise MRGService through code. "
                    + "\nLearn more: "
                    + "https://mrgs.my.games/Doc/ru/install/android/#2-");
        }
    }

    /**
     * Service initialization is required for correct work of this library
     *
     * @param context Application context
     * @param config {@link MRGService} configuration
     * */
    public static void service(@NonNull final Context context,
                               @NonNull final MRGServiceParams config) {
        service(context, config, null);
    }

    /**
     * Service initialization is required for correct work of this library
     *
     * @param context Application context
     * @param config {@link MRGService} configuration
     * @param modules list of modules
     * */
    public static void service(@NonNull final Context context,
                               @NonNull final MRGServiceParams config,
                               @Nullable final List<Object> modules) {
        service(context, config, modules, null);
    }

    /**
     * Service initialization is required for correct work of this library
     *
     * @param context Application context
     * @param config {@link MRGService} configuration
     * @param modules list of modules
     * @param serverDataDelegate {@link MRGSServerData.MRGSServerDataDelegate} callbacks for your components
     * */
    public static void service(@NonNull final Context context,
                               @NonNull final MRGServiceParams config,
                               @Nullable final List<Object> modules,
                               @Nullable final MRGSServerData.MRGSServerDataDelegate serverDataDelegate) {
        MRGServiceImpl.service(context, config, modules, serverDataDelegate);
    }

    /** @hide */
    public abstract boolean isAppActive();

    /** @hide */
    public abstract void setHost(@Nullable String host);

    /** @hide */
    @Nullable
    public abstract Activity getCurrentActivity();

    /**
     * Checks integration
     * */
    public abstract void checkIntegration();

    /**
     * Checks integration
     * And writes result report into provided listener
     *
     * @param listener An object that the consumer will receive the results of the integration check.
     * */
    public abstract void checkIntegration(final @Nullable Consumer<MRGSIntegrationCheckResult> listener);

    /** @hide */
    public abstract void setOnStatEventListener(@Nullable BiConsumer<String, Map<String, Object>> callback);

    /**
     * Get an information is crash report enabled
     * */
    public abstract boolean isCrashReportEnabled();

    /**
     * Returns true if debug mode is enabled
     * */
    public abstract boolean isDebuggable();

    /**
     * Returns true if MRGService is instantiated
     *
     * {@link #service} to instantiate it
     * */
    public abstract boolean isInitialized();

    /**
     * Get server time
     *
     * @return Unix UTC timestamp
     * */
    public abstract int getServerTime();

    /**
     * Returns true if MRGService is a test device
     * */
    public abstract boolean isTestDevice();

    // Static Services
    public static Context getAppContext() {
        // Calling this before service() still creates the instance through getInstance().
        return ((MRGServiceImpl) MRGService.getInstance()).context;
    }

    /** @hide */
    public static void onActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
        final MRGServiceImpl service = (MRGServiceImpl)MRGService.getInstance();
        MRGSLog.d(String.format("MRGService.onActivityResult(%s, %d, %d, %s)",
                activity.getComponentName().flattenToShortString(), Integer.valueOf(requestCode), Integer.valueOf(resultCode), data));
        // Listeners run while the lock is held. Only the iteration over the copy lets a listener
        // remove itself without a ConcurrentModificationException.
        synchronized (service.activityResultListeners) {
            // iterate over a copy so listeners may unregister themselves
            for (Iterator iterator = new ArrayList<>(service.activityResultListeners).iterator(); iterator.hasNext();) {
                RequestMarker listener = (RequestMarker) iterator.next();
                ((GoogleAccountResultListener) listener).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Set cookies for accessibility on admin-panel
     * @param cookies
     */
    public static void mmCookieSend(String[] cookies) {
        // Cookies are keyed by array index as strings. addObject skips null entries, so keys can
        // have gaps. For example {"a", null, "b"} gives keys "0" and "2". A null array throws
        // NullPointerException.
        MRGSMap cookiesMap = new MRGSMap();
        for (int i = 0; i < cookies.length; i++) {
            cookiesMap.addObject(String.valueOf(i), cookies[i]);
        }
        MRGSMap request = new MRGSMap();
        // The request is split into a GET part carrying the action and a POST part carrying the
        // cookie map. SENDING_PARAMS are flags for TransferManager.
        request.put("GET", new MRGSMap("action", "mmCookieSend"));
        request.put("POST", new MRGSMap("cookie", cookiesMap));
        MRGSMap sendingParams = new MRGSMap();
        Boolean enabled = Boolean.TRUE;
        sendingParams.put("SEND_NOW", enabled);
        sendingParams.put("SECURE", enabled);
        request.put("SENDING_PARAMS", sendingParams);
        TransferManager.sendAsync(request);
    }
}
