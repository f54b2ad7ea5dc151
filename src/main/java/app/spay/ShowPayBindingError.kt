package app.spay

import spay.sdk.domain.model.response.ErrorEntity

/** Вывести ошибку привязки. */
data class ShowPayBindingError(
    val sPayApiError: ErrorEntity,
    val needUpdateBinding: Boolean
) : ResultBase()
