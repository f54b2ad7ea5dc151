/*
 * GoodsGetButton subtype holding an ErrorEntity and a flag for whether the binding needs updating.
 */
package app.spay

import spay.sdk.domain.model.response.ErrorEntity

internal data class HandleBindingError(
    val errorResponse: ErrorEntity,
    val needUpdateBinding: Boolean
) : GoodsGetButton()
