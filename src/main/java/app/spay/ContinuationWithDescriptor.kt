/*
 * Continuation object that, when resumed, records the Result and re-enters descriptor.handleError
 * with a null error argument and itself as the continuation.
 */
package app.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl
import spay.sdk.SdkController
import spay.sdk.api.MerchantError

// Continuation of [SdkController.handleError]
class ContinuationWithDescriptor(
    val descriptor: SdkController,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {

    var descriptor1: SdkController? = null
    var error: MerchantError? = null
    var value: Any? = null
    var resumeMask: Int = 0

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        this.value = value
        // Sets the top bit of resumeMask while keeping the lower bits.
        resumeMask = resumeMask or Int.MIN_VALUE
        return descriptor.handleError(null, this)
    }
}
