package spay.sdk.api

/**
 * What the merchant app hands to SPaySdkApp.initialize: its stage (environment), whether the SDK
 * writes its debug log, and where the result of the initialization goes.
 */
class SPaySdkInitConfig(
    val stage: SPayStage = SPayStage.Prod,
    val enableLogging: Boolean = false,
    val initializationResult: (InitializationResult) -> Unit = {},
)

/** The environment the SDK talks to. */
enum class SPayStage { Prod, SandboxRealBankApp, SandBoxWithoutBankApp }
