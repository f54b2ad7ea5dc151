package spay.sdk.domain.model.response

import spay.sdk.domain.model.response.bnpl.GraphBnpl

/** The pay-in-parts plan of the order. */
data class PaymentPlanBnplResponseBody(val graphBnpl: GraphBnpl? = null, val offerText: String? = null) {
    /** What the parts come to together, in the first part's currency. */
    val sumOfParts: app.spay.BnplSum?
        get() = graphBnpl?.payments?.let { parts -> app.spay.BnplSum(parts.sumOf { it.amount }, parts.firstOrNull()?.currencyCode) }
}

/** The pay-in-parts plan as the parts endpoint gives it. */
data class PartsPaymentPlanBnplResponseBody(val graphBnpl: GraphBnpl? = null)

fun PartsPaymentPlanBnplResponseBody.mapToPaymentPlanBnplResponseBody() = PaymentPlanBnplResponseBody(graphBnpl)
