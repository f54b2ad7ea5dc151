/*
 * Pairs a description result with a phone, which is also passed to NamedBase.
 */
package app.spay

data class CreateOtpWrongBundleState(val description: SpayResult, val phone: String) : NamedBase(phone)
