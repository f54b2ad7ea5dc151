package app.spay

/** Marks the payment API's bank sign-in call, whose address the SDK gives in full. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SdkAuthEndpoint
