/*
 * Reads the Fire OS advertising id and its limit flag from the secure settings. Support is judged
 * by the manufacturer name alone.
 */
package app.advertising;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.room.q_2;

import app.core.AdvertisingIdInfo;

/** The Fire OS advertising id, which Amazon devices keep in the secure settings. */
public final class AmazonAdvertisingId {
    public static final AmazonAdvertisingId INSTANCE = new AmazonAdvertisingId();

    public boolean isSupported(Context context) {
        return "Amazon".equals(Build.MANUFACTURER);
    }

    public AdvertisingIdInfo getInfo(Context context) throws Settings.SettingNotFoundException {
        ContentResolver resolver = context.getContentResolver();
        // getInt without a default throws SettingNotFoundException when the flag is absent. Any
        // nonzero value means limited, so 1 gives true.
        return new q_2(Settings.Secure.getString(resolver, "advertising_id"),
                Settings.Secure.getInt(resolver, "limit_ad_tracking") != 0);
    }
}
