/*
 * Result of creating an OTP; the phone is also the NamedBase item, and the card number is
 * optional.
 */
package app.spay

@ConsistentCopyVisibility
data class CreateOtpSuccess internal constructor(
    val phone: String,
    val cardNumber: String?
) : NamedBase(
    item = phone
)
