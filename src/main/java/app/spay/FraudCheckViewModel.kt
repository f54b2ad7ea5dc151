package app.spay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FraudCheckViewModel(
    metricEventsLogger: EventLogger,
    stringProvider: PageRepository,
    resetSdkUseCase: ResetSdkUseCase,
    private val router: OutcomeSink,
    paymentStateStore: SpayStateSource,
) : BaseSpayScreenModel(
    metricEventsLogger = metricEventsLogger,
    stringProvider = stringProvider,
    router = router,
) {

    /**
     * Read once at construction. It throws unless the store already holds an Outcome whose state
     * is a FraudMonReviewState, and later store changes are never seen.
     */
    private val paymentStore =
        ((paymentStateStore as SpayStateSourceImpl).readOnlyState.state.value as Outcome).state as FraudMonReviewState

    private val stateFlow = (stringProvider as PageRepositoryImpl).selectedPaymentId.asStateFlow()

    /**
     * Stays null until loadDeclineMessage emits, so observers must accept an empty first value.
     */
    private val eventFlow = MutableStateFlow<ScreenData?>(null)

    suspend fun loadDeclineMessage() {
        val request = paymentStore.mode.fraudMonCheckResult()
        // Emits nothing when there is no check result or no form parameters. Missing texts become
        // empty strings.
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
        // Throws if screenMarker is not a SpayDigestHelper. Markers matching no branch are
        // ignored.
        when (screenMarker as SpayDigestHelper) {
            // The close metric is logged before SuccessState is sent to the router.
            SpayDigestHelper.closeButtonClicked -> metricEventsLogger.log(
                MetricEvent(
                    action = ConfigService.TOUCH_CLOSE_SDK_BUTTON,
                    view = EventSource.DENY_BLOCK_VIEW,
                    actionType = EventCategory.TOUCH,
                )
            ).also {
                (router as OutcomeSinkImpl).handleEvent(SuccessState)
            }
            SpayDigestHelper.viewAppeared -> metricEventsLogger.log(
                MetricEvent(
                    action = ConfigService.LC_DENY_BLOCK_VIEW_APPEARED,
                    view = EventSource.DENY_BLOCK_VIEW,
                    actionType = EventCategory.LCStart,
                )
            )
            SpayDigestHelper.viewDisappeared -> metricEventsLogger.log(
                MetricEvent(
                    action = ConfigService.LC_DENY_BLOCK_VIEW_DISAPPEARED,
                    view = EventSource.DENY_BLOCK_VIEW,
                    actionType = EventCategory.LCEnd,
                )
            )
        }
    }

    /**
     * Placed after the property initializers, so paymentStore and eventFlow already exist when
     * loading starts.
     */
    init {
        viewModelScope.launch {
            loadDeclineMessage()
        }
    }
}
