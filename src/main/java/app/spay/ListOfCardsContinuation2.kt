/*
 * Carries a suspended SessionFlowHelper.fetchListOfCards call. It saves the merchant data, request
 * body, session, phone, token, locale and card id across the suspension, along with the raw result
 * and the step in label. Resuming stores the result, sets the top bit of label and re-enters the
 * static fetchListOfCards with owner, null for the two middle arguments and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl
import spay.sdk.domain.model.MerchantData
import spay.sdk.domain.model.request.ListOfCardsRequestBody

class ListOfCardsContinuation2(
    @JvmField val owner: SessionFlowHelper,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    @JvmField
    var merchantData: MerchantData? = null

    @JvmField
    var requestBody: ListOfCardsRequestBody? = null

    @JvmField
    var session: SessionState? = null

    @JvmField
    var phone: String? = null

    @JvmField
    var token: String? = null

    @JvmField
    var locale: String? = null

    @JvmField
    var cardId: String? = null

    // raw result object, read back by the resumed call
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return SessionFlowHelper.fetchListOfCards(owner, null, null, this)
    }
}
