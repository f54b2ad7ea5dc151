/*
 * Exercises three device-side pieces under Robolectric in one test. First it registers the
 * MobileSdkService's own binder with the shadow application so that bindService delivers it, and
 * checks that the connection gets that same instance back through ServiceBinder. Next it checks
 * the CapabilityGuard rules for call screening and call broadcast. Finally it fakes a VPN network
 * in ConnectivityManager and car mode in UiModeManager, and checks that VpnInfoCollector and
 * DeviceTypeUtils read them.
 */
package ru.fp.sdk.corext

import android.app.Application
import android.app.UiModeManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.IBinder
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.fp.sdk.corext.global.CallCapability
import ru.fp.sdk.corext.manifest.MobileSdkService

@RunWith(RobolectricTestRunner::class)
class DeviceSignalsTest {
    @Test
    fun bindsServiceGuardsCapabilitiesAndReadsDevice() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Bound as ServiceConnectionImpl kind 0 takes it: the binder is a ServiceBinder with the service.
        val service = Robolectric.buildService(MobileSdkService::class.java).create().get()
        // From here on, binding to this component returns this binder without going through a real
        // service lifecycle.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MobileSdkService::class.java), service.onBind(null))
        var bound: MobileSdkService? = null
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                // Only a ServiceBinder sets bound; any other binder leaves it null, so assertSame
                // fails.
                if (binder is ServiceBinder) bound = binder.service
            }
            override fun onServiceDisconnected(name: ComponentName?) {}
        }
        assertTrue(app.bindService(Intent(app, MobileSdkService::class.java), connection, Context.BIND_AUTO_CREATE))
        // The connection callback is posted to the main looper, so it runs only when the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(service, bound)

        // With screening enabled, neither broadcast nor a second screening may be enabled. With an
        // empty set, broadcast is allowed.
        val guard = CapabilityGuard(ConnectionState())
        val enabled = mutableSetOf<CallCapability>()
        assertTrue(guard.canEnable(CallCapability.CallScreeningCapability, enabled))
        enabled += CallCapability.CallScreeningCapability
        assertFalse(guard.canEnable(CallCapability.CallBroadcastCapability, enabled))
        assertFalse(guard.canEnable(CallCapability.CallScreeningCapability, enabled))
        assertTrue(guard.canEnable(CallCapability.CallBroadcastCapability, emptySet()))

        // The default shadow network has no VPN transport, so the collector reports none.
        assertFalse(VpnInfoCollector(app).collect().vpnActive)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        // The faked network looks like a VPN by both signals: it has the VPN transport and lacks
        // NOT_VPN.
        shadowOf(caps).removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
        // The capabilities are attached to the current active network, which is the network the
        // collector's result changes with.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        assertTrue(VpnInfoCollector(app).collect().vpnActive)

        (app.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).enableCarMode(0)
        // enableCarMode switches the configuration's UI mode type, which getDeviceInfo reports.
        assertEquals(Configuration.UI_MODE_TYPE_CAR, DeviceTypeUtils.getDeviceInfo(app).currentModeType)
    }
}
