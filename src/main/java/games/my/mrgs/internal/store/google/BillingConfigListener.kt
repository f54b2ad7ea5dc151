/*
 * Resumes the waiting coroutine with the billing result and optional country as one pair; it must
 * run at most once, since a continuation resumes only once.
 */
package games.my.mrgs.internal.store.google

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class BillingConfigListener(private val continuation: Continuation<BillingResultWithCountry?>) :
    (BillingResult2, BillingCountry?) -> Unit {
    override fun invoke(result: BillingResult2, config: BillingCountry?) {
        continuation.resume(BillingResultWithCountry(result, config))
    }
}
