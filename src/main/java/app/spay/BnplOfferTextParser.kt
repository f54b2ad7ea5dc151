/*
 * Parses the offer text of a BNPL plan response and collects page titles for the offer's links; a
 * null body, offer text or parse result yields null.
 */
package app.spay

import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody

suspend fun parseBnplOfferText(
    body: PaymentPlanBnplResponseBody?,
    host: BnplViewModel
): BnplOfferText? {
    return body?.offerText
        ?.let { BaseCollector.parseOfferText(it) }
        ?.also { offer ->
            host.arguments.collectPageTitles(AgreementLinksParams(offer.links))
        }
}
