/*
 * Cancel state with a description and phone, handing the phone to BnplCancelState.
 */
package app.spay

data class OtpAttemptsExhausted(
    val description: SpayResult,
    val phone: String
) : BnplCancelState(phone) {

    override fun toString(): String =
        "CreateOtpAttemptsExhausted(description=$description, phone=$phone)"
}
