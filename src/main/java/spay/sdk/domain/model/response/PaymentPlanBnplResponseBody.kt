package spay.sdk.domain.model.response

import spay.sdk.domain.model.response.bnpl.GraphBnpl

/** The pay-in-parts plan of the order. */
data class PaymentPlanBnplResponseBody(val graphBnpl: GraphBnpl? = null)

/** The pay-in-parts plan as the parts endpoint gives it. */
data class PartsPaymentPlanBnplResponseBody(val graphBnpl: GraphBnpl? = null)

fun PartsPaymentPlanBnplResponseBody.mapToPaymentPlanBnplResponseBody() = PaymentPlanBnplResponseBody(graphBnpl)
