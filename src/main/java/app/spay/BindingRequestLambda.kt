/*
 * Pays with a saved binding and turns the response into one outcome for the view model's sink,
 * after first sending a loading screen to that same sink. A failure with no internet yields a
 * FailureOutcome wrapping a BindingLambda built from the same view model, body and dispatcher.
 * Other failures go to HandleBindingError.
 */
package app.spay

import kotlinx.coroutines.CoroutineDispatcher
import spay.sdk.domain.model.request.PayBindingRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

class BindingRequestLambda(
    private val viewModel: PaymentScreenViewModel,
    private val body: PayBindingRequestBody,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun invokeSuspend() {
        (viewModel.outcomes as OutcomeSinkImpl).handleEvent(ShowLoadingScreen(CheckTdsBinding()))

        val response = (viewModel.bindingRepository as BindingRepositoryImpl).payWithBinding(body)
        // A Success with null data throws at the non-null assertion instead of sending an outcome.
        val outcome: Outcome = when (response) {
            is ContentResponse.Failure -> when (response.error) {
                is ErrorEntity.NoInternet ->
                    FailureOutcome(
                        ErrorFormatterHolder(
                            BindingLambda(
                                viewModel, body, dispatcher
                            )
                        )
                    )

                else -> HandleBindingError(response.error, false)
            }

            is ContentResponse.Success -> response.data!!.let { body ->
                when {
                    // A form URL takes precedence, so a body with both a URL and result "success"
                    // opens the form.
                    body.formUrl != null -> OpenBindingForm(body.formUrl)
                    body.result == "success" -> SuccessState(CancelState.COMPLETED)
                    else -> HandleBindingError(
                        ErrorEntity.BindingPaymentFailed(
                            "Unknown pay result ${body.result}"
                        ),
                        false
                    )
                }
            }
        }
        (viewModel.outcomes as OutcomeSinkImpl).handleEvent(outcome)
    }
}
