package games.my.mrgs.internal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 19: the share proxy stays open with its "data" extras holding "options" and finishes on the share's
 * result (request 4342); without options it finishes at once. Its receiver is in the manifest.
 */
@RunWith(RobolectricTestRunner::class)
class MRGSShareActivityProxyTest {
    @Test
    fun proxyWaitsForTheShareResult() {
        val app = RuntimeEnvironment.getApplication()
        val data = Bundle().apply { putParcelable("options", Bundle()) }
        val intent = Intent(app, MRGSShareActivityProxy::class.java).putExtra("data", data)
        Robolectric.buildActivity(MRGSShareActivityProxy::class.java, intent).create().get().let {
            assertFalse(it.isFinishing)
            it.onActivityResult(4342, Activity.RESULT_OK, null)
            assertTrue(it.isFinishing)
        }
        val noOptions = Intent(app, MRGSShareActivityProxy::class.java).putExtra("data", Bundle())
        assertTrue(Robolectric.buildActivity(MRGSShareActivityProxy::class.java, noOptions).create().get().isFinishing)

        val receivers = app.packageManager.queryBroadcastReceivers(Intent(app, MRGSShareBroadcastReceiver::class.java), 0)
        assertTrue(receivers.any { it.activityInfo.name == MRGSShareBroadcastReceiver::class.java.name })
    }
}
