/*
 * Holds an amount with an optional currency code, exposed as plain Java fields.
 */
package app.spay

data class BnplSum(
    @JvmField val sum: Long,
    @JvmField val currency: String?
)
