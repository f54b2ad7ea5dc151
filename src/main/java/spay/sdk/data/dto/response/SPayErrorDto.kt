package spay.sdk.data.dto.response

/** The payment server's error body. */
data class SPayErrorDto(val errorCode: String? = null, val description: String? = null)
