/*
 * Sums the amounts of BNPL graph steps, returning null for a null list.
 */
package app.spay

internal class PaymentSumLambda {

    suspend operator fun invoke(list: List<BnplGraphStep>?) = list?.sumOf(BnplGraphStep::amount)
}
