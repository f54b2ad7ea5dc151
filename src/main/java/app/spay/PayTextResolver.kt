/*
 * Picks the pay text: an empty-string resource for the payment-accounts tool type, else the given
 * description, or the default pay text when that is null.
 */
package app.spay

import com.jalrorel.game.free.superfarmers.R
import spay.sdk.api.SPaymentTool
import spay.sdk.domain.model.PayStrategy

class PayTextResolver(
  private val description: SpayResult?,
  private val strategy: PayStrategy
) {
    fun resolve(): SpayResult {
        if (strategy.toolType == SPaymentTool.PAYMENT_ACCOUNTS) {
            return Resource(R.string.spay_empty_string, emptyList())
        }
        return this.description ?: Resource(R.string.spay_pay_text, emptyList())
    }
}
