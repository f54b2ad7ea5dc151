package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Syncs the stored profile if there is one; otherwise reads the package info on the IO
 * dispatcher, turns it into a profile, syncs that and stores it.
 */
class ProfileLoadLambda(
    val host: LoaderHost,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stored = host.pipeline.load()
        // A stored profile is synced as it is, and the package info is then never read.
        if (stored != null) {
            val syncTarget = host.syncer
            val monitorSync = syncTarget.session.state.value is ActiveDisposable
            CacheLauncher.triggerSync(
                syncTarget.syncFlow,
                monitorSync = monitorSync,
                onSyncRequested = HistoryUpdateLambda(syncTarget, stored, monitorSync),
            )
            return
        }
        val packageName = (host.appContext as AppComponentHolder).packageName()

        // Package info is read on the IO dispatcher. A null result ends the load without syncing
        // or storing anything.
        val deviceInfo = withContext(
            Dispatchers.IO,
            PackageInfoReader((host.appContext as AppComponentHolder).appContext, packageName, false),
        ) ?: return

        val fresh = ProfileTransformer.transformGroup(deviceInfo)
        // If the transform yields null, nothing is synced or stored.
        if (fresh != null) {
            val syncTarget = host.syncer
            val monitorSync = syncTarget.session.state.value is ActiveDisposable
            CacheLauncher.triggerSync(
                syncTarget.syncFlow,
                monitorSync = monitorSync,
                onSyncRequested = HistoryUpdateLambda(syncTarget, fresh, monitorSync),
            )
            // Only a freshly built profile is stored. A profile returned by load is never
            // processed again.
            host.pipeline.process(fresh)
        }
    }
}
