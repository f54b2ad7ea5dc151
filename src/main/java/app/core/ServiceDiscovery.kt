/*
 * Finds up to three services in other packages that answer the OPEN_UDID intent action, but only
 * when this app holds its own OPEN_UDID permission. Fields are declared as Any and cast back at
 * each use, so each cast must match the type set in the constructor. Entries queued in pending
 * wait until onServiceCompleted brings the outstanding count to zero. That call then marks the
 * object ready, picks the key with the highest count and hands a snapshot of the queue to the UI
 * thread.
 */
package app.core

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import compat.PermissionCompat
import games.my.mrgs.internal.utils.ThreadUtils
import java.util.Collections
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

@Suppress("UNCHECKED_CAST")
class ServiceDiscovery {

    @JvmField
    val context: Any
    @JvmField
    val services: Any
    @JvmField
    val discovering: Any
    @JvmField
    val ready: Any
    @JvmField
    val pending: Any
    @JvmField
    val counts: Any
    @JvmField
    val pendingCount: Any
    @JvmField
    val busy: Any
    @JvmField
    val executor: Any
    @JvmField
    var selectedPackage: Any? = null
    @JvmField
    var config: Any? = null

    constructor(context: Application) {
        this.context = context
        this.services = ArrayList<ComponentName>()
        this.discovering = AtomicBoolean(false)
        this.ready = AtomicBoolean(false)
        this.pending = Collections.synchronizedList(ArrayList<Any?>())
        this.counts = LinkedHashMap<String, Int>()
        this.pendingCount = AtomicInteger(0)
        this.busy = AtomicBoolean(false)
        this.executor = Executors.newSingleThreadExecutor()
    }

    fun hasOpenUdidPermission(): Boolean {
        val context = this.context as Application
        return PermissionCompat.checkPermission(context, context.packageName + ".permission.OPEN_UDID") ==
            PackageManager.PERMISSION_GRANTED
    }

    /** @return true if at least one candidate service was found */
    fun discoverServices(): Boolean {
        val services = this.services as ArrayList<ComponentName>
        val context = this.context as Application
        // The compareAndSet lets the query run at most once per instance, even if the permission
        // check then fails; later calls only report what the first run collected.
        if ((discovering as AtomicBoolean).compareAndSet(false, true) && hasOpenUdidPermission()) {
            val resolveInfos = context.packageManager.queryIntentServices(
                Intent("games.my.mrgs.intent.action.OPEN_UDID"), 0
            )
            for (resolveInfo in resolveInfos) {
                // Services from this app's own package are skipped.
                if (resolveInfo.serviceInfo.packageName != context.packageName) {
                    services.add(
                        ComponentName(
                            resolveInfo.serviceInfo.packageName,
                            resolveInfo.serviceInfo.name
                        )
                    )
                }
                // The size is checked after each resolve entry, so the list stops at three.
                if (services.size >= 3) break
            }
        }
        return services.isNotEmpty()
    }

    /** Moves the pending entries out under the list's lock and hands them to the UI thread. */
    fun dispatchPending() {
        val snapshot = ArrayList<Any?>()
        // Locking the list itself matches the lock its synchronized wrapper uses, so no add can
        // slip in between the copy and the clear.
        synchronized(pending) {
            snapshot.addAll(pending as List<Any?>)
            (pending as MutableList<Any?>).clear()
        }
        ThreadUtils.runOnUiThread(PendingDispatch(snapshot, this))
    }

    companion object {
        /**
         * Decrements the outstanding count; on reaching zero selects the key with the highest
         * count and dispatches the pending entries.
         */
        @JvmStatic
        fun onServiceCompleted(discovery: ServiceDiscovery) {
            // Only the call that brings the count to exactly zero does the work; with a count of
            // 2, the first call leaves 1 and returns.
            if ((discovery.pendingCount as AtomicInteger).decrementAndGet() == 0) {
                (discovery.busy as AtomicBoolean).set(false)
                (discovery.ready as AtomicBoolean).set(true)
                val counts = discovery.counts as Map<String, Number>
                // An empty map gives null; on ties the first key in insertion order wins, so
                // counts of a=2, b=5, c=5 select b.
                discovery.selectedPackage = counts.entries.maxByOrNull { it.value.toInt() }?.key
                discovery.dispatchPending()
            }
        }
    }
}
