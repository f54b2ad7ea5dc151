// Stand-in for the Unity Ads SDK's gateway protocol messages (generated protobuf of an ad network
// core): the quick capabilities of an initialization request and their builder.
package gatewayprotocol.v1

object InitializationRequestOuterClass {
    class QuickCapabilities {
        class Android(val capabilities: List<Android.Capability>) {
            enum class Capability {
                CAPABILITY_CRONET,
                CAPABILITY_CRONET_FALLBACK_PROVIDER,
                CAPABILITY_OKHTTP3,
                CAPABILITY_PLAY_SERVICES_BASE,
                CAPABILITY_OMID,
                CAPABILITY_INSTALL_REFERRER,
                CAPABILITY_APP_SET_ID,
                CAPABILITY_FIREBASE_INSTALLATIONS,
                CAPABILITY_BILLING_CLIENT,
                CAPABILITY_AD_QUALITY,
                CAPABILITY_WORK_MANAGER,
                CAPABILITY_WORK_MANAGER_DATABASE_IMPL,
                CAPABILITY_ANDROIDX_STARTUP_PROVIDER,
            }
        }
    }
}

object QuickCapabilitiesKt {
    class AndroidDsl {
        val capabilities = mutableListOf<InitializationRequestOuterClass.QuickCapabilities.Android.Capability>()
    }

    fun android(block: AndroidDsl.() -> Unit): InitializationRequestOuterClass.QuickCapabilities.Android =
        InitializationRequestOuterClass.QuickCapabilities.Android(AndroidDsl().apply(block).capabilities.toList())
}
