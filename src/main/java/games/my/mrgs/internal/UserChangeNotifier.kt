package games.my.mrgs.internal

import games.my.mrgs.MRGSLog
import games.my.mrgs.MRGService
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The users' change notifier (kind 13 of the shrinker-merged app/bridge2/TaggedAdapter, which stays
 * out of the build): the current user id goes to a shared flow that keeps the last value.
 */
class UserChangeNotifier {
    @JvmField
    val delegate = MutableSharedFlow<String?>(replay = 1, extraBufferCapacity = 10)

    fun notifyUserChanged(s: String?) {
        // The two notifications are tried separately, so a failure in the first does not skip the
        // second. Errors are only logged and never propagate.
        try {
            delegate.tryEmit(s)
        } catch (throwable: Throwable) {
            MRGSLog.error("MRGSUsers couldn't notify user changes, cause:", throwable)
        }
        try {
            val instance = MRGService.getInstance()
            val service = if (instance is MRGServiceImpl) instance else null
            if (service != null) {
                for (lifecycleModule in service.moduleRegistry.modules as ArrayList<MRGSLifecycleModule>) {
                }
            }
        } catch (throwable: Throwable) {
            MRGSLog.error("MRGSUsers couldn't notify(old) user changes, cause:", throwable)
        }
    }
}
