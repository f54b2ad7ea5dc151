/*
 * Maps a BNPL payment plan response to one graph step per scheduled payment, keeping their order,
 * or returns null when the response, its graph or its payment list is missing.
 */
package app.spay

import com.jalrorel.game.free.superfarmers.R
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody

class BnplPaymentsMapper {

    fun map(response: PaymentPlanBnplResponseBody?): List<BnplGraphStep>? {
        val payments = response?.graphBnpl?.payments ?: return null
        return payments.mapIndexed { index, payment ->
            val isFirst = index == 0
            // The first payment gets a fixed write-off label and bold text, later ones show their
            // date, and only the final index is marked last.
            val title = if (isFirst) {
                Resource(R.string.spay_bnpl_graph_first_item_write_off, emptyList())
            } else {
                DateText(payment.date)
            }
            BnplGraphStep(
                title = title,
                amount = payment.amount,
                currency = payment.currencyCode,
                isBold = isFirst,
                isLast = index == payments.lastIndex
            )
        }
    }
}
