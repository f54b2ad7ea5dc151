package ru.fp.sdk.corext.manifest

import android.app.Service
import android.content.Intent
import android.os.IBinder
import ru.fp.sdk.corext.ServiceBinder

/**
 * The SDK's bound service: a binding gets a [ServiceBinder] carrying this service, which
 * ServiceConnectionImpl (kind 0) publishes to its worker.
 */
class MobileSdkService : Service() {
    override fun onBind(intent: Intent?): IBinder = ServiceBinder(this)
}
