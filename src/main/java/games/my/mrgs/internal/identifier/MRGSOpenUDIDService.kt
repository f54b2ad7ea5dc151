/*
 * Android bound service that gives every binding client the binder of one shared Messenger, so
 * clients talk to it through Message objects.
 */
package games.my.mrgs.internal.identifier

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Messenger
import androidx.localbroadcastmanager.content.a_2

internal class MRGSOpenUDIDService : Service() {
    @JvmField
    val messenger = Messenger(a_2(this))

    /**
     * Each bind returns the binder of the same Messenger instance created with the service.
     */
    override fun onBind(intent: Intent): IBinder {
        return messenger.binder
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
