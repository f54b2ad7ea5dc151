package spay.sdk.data.dto.response.spasibo

/** The bonuses answer of the payment API; nothing built reads its fields yet. */
class SpasiboBonusesResponseBodyDto
