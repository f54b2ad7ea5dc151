package app.spay

import spay.sdk.domain.model.response.SPaySdkConfig

/** Gives the SDK's remote configuration. */
fun interface BnplParams {
    suspend fun fetchConfig(): SPaySdkConfig?

    /** The configuration that was fetched last, which the screens read; none before. */
    val config: SPaySdkConfig? get() = null
}

/** The remote configuration from the payment gateway (ConfigApi); none when it can't be had. */
class RemoteConfigRepository(private val api: ConfigApi) : BnplParams {
    override var config: SPaySdkConfig? = null

    override suspend fun fetchConfig(): SPaySdkConfig? =
        runCatching { api.fetchRemoteConfig().body()?.toModel() }.getOrNull().also { config = it }
}

/** The SDK's remote configuration is not loaded. */
class MissingConfigError : IllegalStateException("The SDK's remote configuration is not loaded") {
    companion object {
        @JvmField val instance = MissingConfigError()
    }
}
