/*
 * Parses the BNPL response's offer text into a plan. When a plan results, it collects page titles
 * for the plan's agreement links before returning it; otherwise it returns null and fetches
 * nothing.
 */
package app.spay

import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody

internal class BnplPlanFetchLambda(
    private val bnplRepository: BnplRepository
) {
    suspend operator fun invoke(bnplResponse: PaymentPlanBnplResponseBody?): BnplPlan? {
        return bnplResponse?.offerText?.let { BaseCollector.parseBnplPlan(it) }?.also { bnplPlan ->
            val params = AgreementLinksParams(agreements = bnplPlan.links)
            bnplRepository.pageTitleFetcher.collectPageTitles(publicOfferParams = params)
        }
    }
}
