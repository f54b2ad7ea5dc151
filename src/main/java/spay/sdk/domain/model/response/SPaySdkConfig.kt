package spay.sdk.domain.model.response

/** The SDK's remote configuration: per stand, the bank app's sign-in link (both hidden); the screens' texts. */
data class SPaySdkConfig(val schemas: List<Schema?>? = null, val localization: Localization = Localization()) {
    data class Schema(val stand: String? = null, val bankAppAuthUri: String? = null)

    /** The texts that the server gives the screens: the profile's info and the log-out's title. */
    data class Localization(val userProfileInfo: String? = null, val logoutFinalTitle: String? = null)
}
