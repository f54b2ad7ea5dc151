package app.spay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

class FraudMonDenyViewModel(
    private val androidMetrics: EventLogger,
    cryptoSdk: PageRepository,
    sessionManager: ResetSdkUseCase,
    private val outcomeSink: OutcomeSink,
    stateStore: SpayStateSource,
) : BaseSpayScreenModel(
    androidMetrics, cryptoSdk, outcomeSink
) {
    private val _formState = MutableStateFlow<ScreenData?>(null)
    private val reviewState: FraudMonReviewState

    private val _resultState = (cryptoSdk as DefaultPageRepository).selectedPaymentId.asStateFlow()

    init {
        // The casts assume the current state is a fraud monitoring review snapshot; any other
        // state throws ClassCastException during construction.
        reviewState = ((stateStore as DefaultSpayStateSource).stateHolder.readOnlyState.value as ScreenStateSnapshot).state as FraudMonReviewState
        // Runs in viewModelScope, so it is cancelled when this view model is cleared.
        viewModelScope.launch { SessionRefresher(this@FraudMonDenyViewModel)() }
    }

    // Publishes the deny form texts from the fraud monitoring result, empty strings for missing ones.
    suspend fun showDenyForm() {
        val result: FraudMonCheckResult? = reviewState.session.fraudMonCheckResult()
        val formParameters = result?.formParameters
        // When the result or its form parameters are absent nothing is emitted, and the form state
        // stays null.
        if (formParameters != null) {
            _formState.emit(
                ScreenData(
                    formParameters.header ?: "",
                    text = formParameters.textDecline ?: "",
                    buttonText = formParameters.buttonDeclineText ?: ""
                )
            )
        }
    }

    override fun handleViewEvent(event: ScreenMarker) {
        // A non-SpayDigestHelper event throws ClassCastException; markers not listed here are
        // ignored.
        when (event as SpayDigestHelper) {
            SpayDigestHelper.TOUCH_MARKER -> {
                // The touch metric is logged before the success outcome is passed to the outcome
                // sink.
                androidMetrics.logEvent(
                    MetricEvent(
                        PaymentMethodsEvent.TOUCH_TO_PAYMENT_METHODS_BUTTON,
                        view = EventSource.DENY_VIEW,
                        actionType = EventCategory.TOUCH
                    )
                )
                (outcomeSink as PaymentEventHandler).handleEvent(SuccessState)
            }

            SpayDigestHelper.APPEARED_MARKER -> {
                androidMetrics.logEvent(
                    MetricEvent(
                        PaymentMethodsEvent.LC_DENY_VIEW_APPEARED,
                        view = EventSource.DENY_VIEW,
                        actionType = EventCategory.LCStart
                    ))
            }
            SpayDigestHelper.DISAPPEARED_MARKER -> {
                androidMetrics.logEvent(
                    MetricEvent(
                        PaymentMethodsEvent.LC_DENY_VIEW_DISAPPEARED,
                        view = EventSource.DENY_VIEW,
                        actionType = EventCategory.LCEnd
                    ))
            }
        }
    }
}
