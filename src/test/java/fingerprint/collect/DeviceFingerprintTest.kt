/*
 * Checks that fingerprint collectors return values read from the Robolectric device: two Build
 * fields, the display density, the last known GPS altitude and the subscriber id. The test grants
 * permissions and primes the location and telephony shadows before it calls the providers that
 * read them.
 */
package fingerprint.collect

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.telephony.TelephonyManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zone.bi.mobile.fingerprint.api.FingerprintField
import zone.bi.mobile.fingerprint.api.ParameterType

/** Job 31: the value and property collectors give fingerprint values read from the (Robolectric) device. */
@RunWith(RobolectricTestRunner::class)
class DeviceFingerprintTest {
    @Test
    fun collectorsCarryTheDeviceValues() {
        val app = RuntimeEnvironment.getApplication()
        // Each requested field comes back keyed by its name, with the value from Build, so two
        // fields give a two-entry map.
        val build = DeviceInfoCollector2(hashSetOf(FingerprintField.BRAND, FingerprintField.MANUFACTURER), 1).collect()
        assertEquals(mapOf("BRAND" to Build.BRAND, "MANUFACTURER" to Build.MANUFACTURER), build)
        val dpi = DeviceInfoProvider2(app, hashSetOf(ParameterType.DisplayDensityDpi)).value
        assertEquals(mapOf("DensityDpi" to app.resources.displayMetrics.densityDpi), dpi)

        // Both permissions are granted before the altitude and subscriber id providers are created
        // and read.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled("gps", true)
        // 154.73 would round to 155, so the expected "154" means the fraction is dropped, not
        // rounded.
        shadowOf(locations).setLastKnownLocation("gps", Location("gps").apply { altitude = 154.73; time = 1 })
        // the altitude's whole metres
        assertEquals("154", AltitudeProvider(app, ShowCallback(), locations).collect())

        val phone = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(phone).setSubscriberId("250011234567890")
        // The subscriber id comes back exactly as the shadow holds it.
        assertEquals("250011234567890", TelephonyIdProvider(app, phone, 0).collect())
    }
}
