/*
 * Backs the fraud decline screen. At creation it reads the fraud check result from the payment
 * state, turns the result's form parameters into ScreenData and publishes them on eventFlow.
 * onDenyViewEvent logs a metric for each tap, appearance or disappearance of the deny block, and a
 * tap also closes through the router.
 */
package app.spay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FraudCheckViewModel(
    private val metricEventsLogger: EventLogger,
    stringProvider: PageRepository,
    private val router: OutcomeSink,
    paymentStateStore: SpayStateSource,
) : BaseErrorViewModel(metricEventsLogger, stringProvider, router) {

    /**
     * Read once at construction, so later store changes never reach loadDeclineMessage. Either
     * cast throws if the store or its state has another type.
     */
    private val paymentStore =
        (paymentStateStore as ViewStateStore).readOnlyState.value.state as FraudMonReviewState

    internal val stateFlow = (stringProvider as PaymentScreenViewModel).selectedPaymentId.asStateFlow()

    internal val eventFlow = MutableStateFlow<ScreenData?>(null)

    suspend fun loadDeclineMessage() {
        val request = paymentStore.mode.fraudMonCheckResult()
        // Nothing is emitted when the check result or its form parameters are null, so eventFlow
        // keeps its initial null. Missing texts become empty strings.
        request?.let { status ->
            status.formParameters?.let { formParameters ->
                val screenData = ScreenData(
                    header = formParameters.header.orEmpty(),
                    declineText = formParameters.textDecline.orEmpty(),
                    buttonDecline = formParameters.buttonDeclineText.orEmpty()
                )

                eventFlow.emit(screenData)
            }
        }
    }

    fun onDenyViewEvent(screenMarker: ScreenMarker) {
        when (screenMarker as SpayDigestHelper) {
            // Only the tap branch also closes, and it does so after its metric has been logged.
            SpayDigestHelper.TOUCH_MARKER -> metricEventsLogger.log(
                MetricEvent(
                    action = SdkViewEvent.TOUCH_CLOSE_SDK_BUTTON,
                    view = EventSource.DENY_BLOCK_VIEW,
                    actionType = EventCategory.TOUCH,
                )
            ).also {
                (router as Navigator).close()
            }
            SpayDigestHelper.APPEARED_MARKER -> metricEventsLogger.log(
                MetricEvent(
                    action = SdkViewEvent.LC_DENY_BLOCK_VIEW_APPEARED,
                    view = EventSource.DENY_BLOCK_VIEW,
                    actionType = EventCategory.LCS,
                )
            )
            SpayDigestHelper.DISAPPEARED_MARKER -> metricEventsLogger.log(
                MetricEvent(
                    action = SdkViewEvent.LC_DENY_BLOCK_VIEW_DISAPPEARED,
                    view = EventSource.DENY_BLOCK_VIEW,
                    actionType = EventCategory.LCE,
                )
            )
        }
    }

    init {
        viewModelScope.launch {
            loadDeclineMessage()
        }
    }
}
