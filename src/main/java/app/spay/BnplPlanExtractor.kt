/*
 * Returns the BNPL payment plan body of an order screen response, or null when the response itself
 * is null.
 */
package app.spay

import spay.sdk.domain.model.response.OrderScreenDataResponse

internal class BnplPlanExtractor : suspend (OrderScreenDataResponse?) -> Any? {
    override suspend fun invoke(data: OrderScreenDataResponse?): Any? {
        return data?.paymentPlanBnplResponseBody
    }
}
