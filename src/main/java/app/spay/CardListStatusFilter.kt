/*
 * Reduces a payment outcome and an optional navigation state to a success or error icon. A bank
 * redirect always succeeds and an error outcome fails. The inner state is checked only when the
 * config flags are explicitly disabled.
 */
package app.spay

import spay.sdk.domain.model.response.OrderScreenDataResponse

internal class CardListStatusFilter(
    private val viewModel: ScreenConfigHolder,
    private val stateHolder: PageRepository
) : suspend (Outcome, NavigationState?) -> SdkStatusIcon {
    override suspend fun invoke(payWithLoyaltyState: Outcome, state: NavigationState?): SdkStatusIcon {
        if (state?.destination is RedirectToBank) return SdkStatusIcon.SUCCESS
        if (payWithLoyaltyState.isError) return SdkStatusIcon.ERROR
        // Null flags or a null enabled value skip these checks, so the result falls through to
        // success.
        if (viewModel.config.flags?.enabled == false) {
            when (val current = payWithLoyaltyState.state) {
                is ResultBase -> return SdkStatusIcon.ERROR

                is PayWithPartsState -> {
                    // A null anywhere along this chain is treated the same as an empty card list.
                    val partsList = ((stateHolder as PaymentScreenViewModel)
                        .orderScreenFlow.data.value as OrderScreenDataResponse?)
                        ?.listOfCardsResponseBody
                        ?.paymentToolInfo?.toolList
                    if (partsList.isNullOrEmpty()) return SdkStatusIcon.ERROR
                }

                is HelpersState -> {
                    // Only the primary helpers flow fails here; other helper flows succeed.
                    if (current.helpers == Flows.primary) return SdkStatusIcon.ERROR
                }

                else -> {}
            }
        }
        return SdkStatusIcon.SUCCESS
    }
}
