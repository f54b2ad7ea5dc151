/*
 * On execute, launches a coroutine on the app scope that samples location state and publishes it
 * in statusFlow. That state is whether the gps provider is enabled and whether coarse and fine
 * location permissions are granted. Shared state from TimeoutFactory supplies an active flag, a
 * last-finish timestamp and a timeout, and a sample is taken only when no refresh is active and
 * the timeout has passed. The mutex serializes sampling. When the new SessionData differs from the
 * previous one, a sync runs with the host's engine.
 */
package ru.fp.sdk.corext

import android.content.Context
import android.location.LocationManager
import compat.PermissionCompat
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.security.storage.SecureStorageHelper

class LocationRefresher(
    private val host: StateSyncer2,
    private val contextProvider: ComponentHolder,
    private val settings: SecureStorageHelper,
    private val scope: AppScope,
    private val locationSource: ControllerImpl,
    private val permissionChecker: FlowHolder,
) : CacheEntry {

    /**
     * Starts as null, so the first successful sample always differs and triggers a sync.
     */
    val statusFlow = MutableStateFlow<SessionData?>(null)

    private val refreshMutex = Mutex()
    /**
     * Fetched from TimeoutFactory on the first refresh rather than at construction.
     */
    private val stateHolder = lazy { TimeoutFactory.instance() }

    override fun execute() {
        scope.launch {
            refreshLocation(this@LocationRefresher)
        }
    }

    suspend fun refreshLocation(refresher: LocationRefresher) {
        val state = refresher.stateHolder.value
        // Skip when another refresh is already running.
        if (!state.active.compareAndSet(false, true)) return

        try {
            // count holds the last finish time in ms. For example, if the last run finished at
            // 10000, now is 15000 and the timeout is 3000, elapsed is 5000, which exceeds 3000, so
            // sampling proceeds.
            val elapsed = System.currentTimeMillis() - state.count.value
            if (elapsed > state.timeoutMillis) {
                refresher.refreshMutex.withLock {
                    // Cancellation is rethrown; any other failure means no location manager.
                    val mgr = try {
                        (refresher.contextProvider as AppForegroundMonitor).appContext
                            .getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        null
                    }
                    if (mgr != null) {
                        val context = (refresher.contextProvider as AppForegroundMonitor).appContext
                        val gpsOn = mgr.isProviderEnabled("gps")
                        // checkSelfPermission returns 0 for a granted permission, so each
                        // comparison yields true only when granted.
                        val coarseGranted = PermissionCompat.checkSelfPermission(
                            context,
                            "android.permission.ACCESS_COARSE_LOCATION",
                        ) == 0
                        val fineGranted = PermissionCompat.checkSelfPermission(
                            context,
                            "android.permission.ACCESS_FINE_LOCATION",
                        ) == 0
                        val newData = SessionData(coarseGranted, fineGranted, gpsOn)
                        // The swap returns the replaced value, so the comparison below sees
                        // exactly what this update overwrote.
                        val prev = refresher.statusFlow.getAndUpdate { newData }
                        if (newData != prev) {
                            val host = refresher.host
                            bindSession.triggerSync(
                                engine = host.engine,
                                updater = ListUpdateCoroutine(host, newData, null))
                        }
                    }
                }
            }
        } finally {
            // Runs after a skipped, completed, failed or cancelled attempt alike. It clears the
            // flag and stamps now, so the next sample waits a full timeout from this point.
            state.active.value = false
            state.count.value = System.currentTimeMillis()
        }
    }
}
