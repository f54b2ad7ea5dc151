package spay.sdk.domain.model.response.spasibo

/** The user's bonus points that can pay for part of the order. */
data class SpasiboBonusesResponseBody(val balance: Long? = null)
