/*
 * Defines the public device-information API as an abstract class; getInstance lazily creates one
 * DeviceInfo2 and returns it on every later call. Queries that deliver results later, such as
 * advertising ID, vendor ID, root check, geo-IP and Google account, take the callback interfaces
 * declared here. Screen, locale and hardware values are plain getters.
 */
package games.my.mrgs;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import games.my.mrgs.internal.DeviceInfo2;
import games.my.mrgs.utils.optional.BiConsumer;
import games.my.mrgs.utils.optional.Consumer;

public abstract class MRGSDevice {

    @Deprecated
    public interface Callback {
        void callback(Object sendDict);
    }

    /**
     * On success it reports a non-null advertising ID; otherwise it reports the exception that
     * prevented reading it.
     */
    public interface AdvertisingIdCallback {
        void onSuccess(@NonNull String advertisingId);

        void onFailure(@NonNull Exception e);
    }

    /**
     * Unlike AdvertisingIdCallback, success may deliver a null vendor ID.
     */
    public interface OnVendorIdCallback {
        void onSuccess(@Nullable String vendorId);

        void onFailure(@NonNull Exception e);
    }

    /**
     * Public and volatile: an object assigned here before the first getInstance call is what
     * getInstance returns. volatile makes that assignment visible across threads for the
     * double-checked locking below.
     */
    public static volatile DeviceInfo2 impl;

    @NonNull
    public static MRGSDevice getInstance() {
        // Double-checked locking: the unsynchronized check keeps later calls lock-free, and the
        // second check inside the lock stops two threads from each creating an instance.
        if (impl == null) {
            synchronized (MRGSDevice.class) {
                if (impl == null) {
                    impl = new DeviceInfo2();
                }
            }
        }
        return impl;
    }

    public abstract boolean isAdvertisingIdSet();

    public abstract void getAdvertisingId(@NonNull Context context, @NonNull AdvertisingIdCallback callback);

    public abstract void getVendorId(@NonNull Context context, @NonNull OnVendorIdCallback callback);

    public abstract boolean hasVendorId();

    @Nullable
    public abstract String getAdvertisingId();

    public abstract void isRootedAsync(@NonNull Consumer<Boolean> callback);

    @Deprecated
    public abstract boolean isRooted();

    public abstract String getMacAddressWiFi();

    public abstract String getMacAddressWiFiMD5();

    @NonNull
    public abstract String getLanguage();

    public abstract String getCountry();

    @NonNull
    public abstract String getTimeZone();

    @NonNull
    public abstract String getName();

    @NonNull
    public abstract String getModel();

    @NonNull
    public abstract String getPlatform();

    @NonNull
    public abstract String getSystemName();

    @NonNull
    public abstract String getSystemVersion();

    public abstract String getAndroidId();

    @NonNull
    public abstract String getBuildSerial();

    public abstract int getReachability();

    public abstract float getScreenDpiX();

    public abstract float getScreenDpiY();

    public abstract float getScreenScaleDensity();

    public abstract int getScreenHeight();

    public abstract int getScreenWidth();

    public abstract int getApplicationHeight();

    public abstract int getApplicationWidth();

    public abstract String getCarrier();

    @NonNull
    public abstract String getHwMemoryMax();

    public abstract String getHwMemoryUse();

    public abstract int getStatusBarHeight();

    @Deprecated
    public abstract void getSendDictionary(@NonNull Callback callback);

    public abstract void getOpenUDID(CallbackOpenUDID callback);

    public interface CallbackOpenUDID {

        void result(String openUdid);

    }

    public interface MRGSGoogleAccountListener {
        void onGoogleAccountReceived(String googleAccount);
    }

    public abstract void getGoogleAccountAsync(Activity activity, MRGSGoogleAccountListener googleAccountListener);

    public abstract void retrieveGoogleAdvertisingId(@NonNull AdvertisingIdCallback callback);

    public abstract void getGeoIpInfo(@NonNull BiConsumer<MRGSGeoIpInfo, MRGSError> callback);

    public abstract void openApplicationDetailsSettings(@NonNull Context context);
}
