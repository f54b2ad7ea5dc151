/*
 * Continuation for PaymentToolProcessor.processPaymentTool. On resume it records the result, sets
 * the sign bit of label and re-enters the static processPaymentTool with the processor, null,
 * false and itself. Because the bit is set with or, the lower bits of label stay intact.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl
import spay.sdk.domain.model.MerchantData
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

class PaymentToolContinuation(
    val processor: PaymentToolProcessor,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    // Values kept across the suspension point.
    var owner: PaymentToolProcessor? = null
    var tool: ListOfCardsResponseBody.PaymentToolInfo.Tool? = null
    var merchantData: MerchantData? = null
    var savedString: String? = null
    var savedOtherString: String? = null
    var flag: Boolean = false
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return PaymentToolProcessor.processPaymentTool(processor, null, false, this)
    }
}
