/*
 * Checks FingerprintSource and several DeviceInfoCollector modes, each chosen by its integer
 * argument, against values the test writes into Robolectric's settings and package manager. Each
 * collector is read directly through getValue, and one mode must throw NotAvailableException.
 */
package fingerprint.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fingerprint's collectors read their values from the device (issue 5, job 31). */
@RunWith(RobolectricTestRunner.class)
public class FingerprintSourceTest {
    @Test
    public void collectorsReadTheDevice() {
        Context context = RuntimeEnvironment.getApplication();
        // Both FingerprintSource instances share this storage, so the second must read back the
        // value the first kept.
        ShowCallback storage = new ShowCallback();
        // the app key is made once and kept
        assertEquals(new FingerprintSource(storage, 0).getValue(), new FingerprintSource(storage, 0).getValue());

        Settings.Secure.putString(context.getContentResolver(), "android_id", "a1b2c3");
        // Mode 8 returns the android_id setting exactly as written.
        assertEquals("a1b2c3", new DeviceInfoCollector(context, 8).getValue());
        Settings.Global.putInt(context.getContentResolver(), "boot_count", 7);
        // Mode 0 returns the boot_count global setting as an integer.
        assertEquals(7, new DeviceInfoCollector(context, 0).getValue());
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Mode 7 joins width and height with no separator, so 1080 and 1920 would give "10801920".
        assertEquals("" + metrics.widthPixels + metrics.heightPixels, new DeviceInfoCollector(context, 7).getValue());

        // With development_settings_enabled set to 2, mode 1 must throw instead of returning a
        // value.
        Settings.Secure.putInt(context.getContentResolver(), "development_settings_enabled", 2);
        assertThrows(NotAvailableException.class, () -> new DeviceInfoCollector(context, 1).getValue());

        // The installer recorded for the app's own package is what InstallerSourceProvider
        // returns.
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.android.vending");
        assertEquals("com.android.vending", new InstallerSourceProvider(context).getValue());
        // no location permission
        assertEquals("1", new LocationStateProvider(context, (LocationManager) context.getSystemService("location")).getValue());
    }
}
