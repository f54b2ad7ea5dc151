/*
 * Drives the fraud-monitoring deny screen. On creation it reads the current review state from the
 * state store and launches publishing of the deny form texts. It also turns view events into
 * metric logs. The texts go out through formStateFlow, which stays null until a check result with
 * form parameters arrives. Construction needs the state store to be a ViewStateStore holding a
 * FraudMonReviewState, and the page repository to be a PaymentScreenViewModel; otherwise a cast
 * throws.
 */
package app.spay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

class FraudMonDenyViewModel(
    private val androidMetrics: EventLogger,
    cryptoSdk: PageRepository,
    private val outcomeSink: OutcomeSink,
    stateStore: SpayStateSource,
) : BaseErrorViewModel(
    androidMetrics, cryptoSdk, outcomeSink
) {
    private val _formState = MutableStateFlow<ScreenData?>(null)
    internal val formStateFlow = _formState.asStateFlow()
    private val reviewState: FraudMonReviewState

    /**
     * Exposes the repository's selected payment id as a read-only flow that follows its changes.
     */
    private val _resultState = (cryptoSdk as PaymentScreenViewModel).selectedPaymentId.asStateFlow()
    val resultFlow = _resultState

    init {
        // Read once at construction, so later changes in the store never reach reviewState; the
        // cast throws if another state is current.
        reviewState = (stateStore as ViewStateStore).readOnlyState.value.state as FraudMonReviewState
        viewModelScope.launch { showDenyForm() }
    }

    // Publishes the deny form texts from the fraud monitoring result, empty strings for missing ones.
    suspend fun showDenyForm() {
        val result: FraudMonCheckResult? = reviewState.mode.fraudMonCheckResult()
        val formParameters = result?.formParameters
        // With no result or no form parameters nothing is emitted and the form state stays null;
        // single missing texts become empty strings.
        if (formParameters != null) {
            _formState.emit(
                ScreenData(
                    formParameters.header ?: "",
                    text = formParameters.textDecline ?: "",
                    buttonDecline = formParameters.buttonDeclineText ?: ""
                )
            )
        }
    }

    fun handleViewEvent(event: ScreenMarker) {
        // The cast throws for events that are not SpayDigestHelper values. A touch logs its metric
        // and then closes the screen through the navigator, while appear and disappear only log.
        when (event as SpayDigestHelper) {
            SpayDigestHelper.TOUCH_MARKER -> {
                androidMetrics.log(
                    MetricEvent(
                        PaymentMethodsEvent.TOUCH_TO_PAYMENT_METHODS_BUTTON,
                        view = EventSource.DENY_VIEW,
                        actionType = EventCategory.TOUCH
                    )
                )
                (outcomeSink as Navigator).close()
            }

            SpayDigestHelper.APPEARED_MARKER -> {
                androidMetrics.log(
                    MetricEvent(
                        PaymentMethodsEvent.LC_DENY_VIEW_APPEARED,
                        view = EventSource.DENY_VIEW,
                        actionType = EventCategory.LCS
                    ))
            }
            SpayDigestHelper.DISAPPEARED_MARKER -> {
                androidMetrics.log(
                    MetricEvent(
                        PaymentMethodsEvent.LC_DENY_VIEW_DISAPPEARED,
                        view = EventSource.DENY_VIEW,
                        actionType = EventCategory.LCE
                    ))
            }
        }
    }
}
