/*
 * Pay state wrapping a loaded Spasibo bonuses response.
 */
package app.spay

import spay.sdk.domain.model.response.spasibo.SpasiboBonusesResponseBody

data class SpasiboBonusesResult(
    val spasiboBonusesResponseBody: SpasiboBonusesResponseBody,
) : BasePayState()
