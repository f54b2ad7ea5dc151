package spay.sdk.api

/** The outcome of SPaySdkApp.initialize, handed to SPaySdkInitConfig.initializationResult. */
sealed class InitializationResult {
    object Success : InitializationResult()
    class ConfigError(val message: String) : InitializationResult()
}
