package app.spay

import spay.sdk.domain.model.response.SPaySdkConfig

/** Gives the SDK's remote configuration. */
fun interface BnplParams {
    suspend fun fetchConfig(): SPaySdkConfig?
}
