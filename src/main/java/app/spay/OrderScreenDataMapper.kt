/*
 * Returns the response's paymentPlanBnplResponseBody, or null for a null response.
 */
package app.spay

import spay.sdk.domain.model.response.OrderScreenDataResponse

class OrderScreenDataMapper {
    operator fun invoke(orderInfo: OrderScreenDataResponse?) = orderInfo?.paymentPlanBnplResponseBody
}
