package spay.sdk.domain.model.response

/** The bank's user that the payment session is signed in as; gender 1 is male, 2 female. */
data class UserInfo(
    val firstName: String? = null,
    val lastName: String? = null,
    val gender: Int? = null,
    val mobilePhone: String? = null,
)
