// Stand-in for the Unity Ads SDK's service registry (an ad network core): it hands out the scopes
// and services that the SDK's public entries resolve, and lets a host replace one.
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.CurrentActivityDataSource
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SafeCallbackInvoke
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

data class ServiceKey(val named: String = "", val instanceClass: KClass<*>)

class ServicesRegistry {
    private val services = ConcurrentHashMap<ServiceKey, Any>()

    fun updateService(key: ServiceKey, instance: Any) {
        services[key] = instance
    }

    fun resolveService(key: ServiceKey): Any =
        services[key] ?: throw IllegalStateException("No service registered for $key")
}

object ServiceProvider {
    private val registry = ServicesRegistry().apply {
        val sdkScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        updateService(ServiceKey("load_scope", CoroutineScope::class), sdkScope)
        updateService(ServiceKey("show_scope", CoroutineScope::class), sdkScope)
        updateService(ServiceKey(instanceClass = SafeCallbackInvoke::class), SafeCallbackInvoke())
        updateService(ServiceKey(instanceClass = SendDiagnosticEvent::class), object : SendDiagnosticEvent {
            // In this stub, a diagnostic event is only written to the Android log and its adObject
            // argument is ignored, whereas the Unity Ads SDK collects such events to send them on.
            override fun invoke(event: String, value: Double?, tags: Map<String, String>?, adObject: com.unity3d.ads.core.data.model.AdObject?) {
                android.util.Log.d("UnityAds", "diagnostic $event $value $tags")
            }
        })
        updateService(ServiceKey(instanceClass = CurrentActivityDataSource::class), object : CurrentActivityDataSource {
            override val currentActivity = null
        })
        updateService(ServiceKey(instanceClass = SessionRepository::class), object : SessionRepository {
            override fun getFeatureFlags() = SessionRepository.FeatureFlags(false, 0)
            override fun getNativeConfiguration() = SessionRepository.NativeConfiguration(0)
        })
    }

    @JvmStatic
    fun getRegistry(): ServicesRegistry = registry
}
