package app.spay

import spay.sdk.domain.model.request.SpasiboBonusesRequestBody

/** Request params for the get-bonuses use case. */
data class GetSpasiboBonusesUseCaseRequestParams(val authorization: String, val spasiboBonusesRequestBody: SpasiboBonusesRequestBody)
