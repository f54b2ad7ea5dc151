/*
 * An item that holds only a phone number and is compared by that value.
 */
package app.spay

internal data class OneTimePassword(
    val phone: String,
) : BaseItem()
