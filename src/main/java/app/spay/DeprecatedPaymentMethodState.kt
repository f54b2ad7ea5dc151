package app.spay

/**
 * The payment sheet's state when the gateway no longer serves this SDK's version (the reducer's
 * pay error DeprecatedMethodResult): SdkVersionDeprecatedFragment shows it.
 */
object DeprecatedPaymentMethodState : BasePayState() {
    /** The gateway's error code for a request from an SDK version that it no longer serves. */
    const val ERROR_CODE = "SDK_VERSION_DEPRECATED"
}
