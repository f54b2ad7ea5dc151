package app.spay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import spay.sdk.domain.model.FraudMonInfo

class OtpReviewViewModel(
    analyticsHelper: EventLogger,
    resourceProvider: PageRepository,
    resetSDKUseCase: ResetSdkUseCase,
    val navigator: OutcomeSink,
    payStrategyFlow: SpayStateSource,
    bnplRepository: SessionStore,
    biometricStateManager: BiometricStateManager,
) : BaseSpayScreenModel(
    analyticsHelper,
    resourceProvider,
    navigator
) {

    /**
     * The casts assume the state holder currently holds a StateSnapshot whose state is a
     * FraudMonReviewState. Any other state throws ClassCastException while this view model is
     * being built.
     */
    val reviewState: FraudMonReviewState =
        ((payStrategyFlow as ViewStateStore).holder.current.value as StateSnapshot).state as FraudMonReviewState

    /**
     * This starts as null, so no dialog is shown until showFraudMonForm emits one.
     */
    val dialog = MutableStateFlow<ScreenData?>(null)

    init {
        viewModelScope.launch {
            showFraudMonForm()
        }
    }

    // Publishes the fraud monitoring form when the check result carries form parameters.
    suspend fun showFraudMonForm() {
        val fraudMonCheckResult = reviewState.mode.fraudMonCheckResult()
        val formParameters = fraudMonCheckResult?.formParameters
        // Without form parameters nothing is emitted and the dialog stays null. A missing header,
        // text or button label becomes an empty string rather than null.
        if (formParameters != null) {
            dialog.emit(
                ScreenData(
                    title = formParameters.header.orEmpty(),
                    message = formParameters.text.orEmpty(),
                    positiveText = formParameters.buttonConfirmText.orEmpty(),
                    negativeText = formParameters.buttonDeclineText.orEmpty()
                )
            )
        }
    }

    override fun handleEvent(event: ScreenMarker) {
        when (event) {
            // fraudInfo is set before navigating, so it is already in place when
            // PerformPayOrderAction2 is dispatched. The confirm tap is logged after navigation.
            SpayDigestHelper.CONFIRM_CLICKED -> {
                (resourceProvider as PaymentScreenViewModel).fraudInfo =
                    FraudMonInfo("CONFIRMED_GENUINE")
                (navigator as BackAction).navigate(PerformPayOrderAction2(true, null, null, null))
                analyticsHelper.logEvent(
                    MetricEvent(
                        AnalyticsAction.TOUCH_CONFIRM_OPERATION_BUTTON,
                        EventSource.OTP_REVIEW_VIEW,
                        EventCategory.TOUCH
                    )
                )
            }

            // The cancel tap is logged before navigating to SuccessState, the reverse of the
            // confirm order.
            SpayDigestHelper.CANCEL_CLICKED -> {
                analyticsHelper.logEvent(
                    MetricEvent(
                        AnalyticsAction.TOUCH_CANCEL_BUTTON,
                        EventSource.OTP_REVIEW_VIEW,
                        EventCategory.TOUCH
                    )
                )
                (navigator as BackAction).navigate(SuccessState)
            }

            SpayDigestHelper.VIEW_APPEARED -> {
                analyticsHelper.logEvent(
                    MetricEvent(
                        AnalyticsAction.LC_OTP_REVIEW_VIEW_APPEARED,
                        EventSource.OTP_REVIEW_VIEW,
                        EventCategory.LCStart
                    )
                )
            }

            SpayDigestHelper.VIEW_DISAPPEARED -> {
                analyticsHelper.logEvent(
                    MetricEvent(
                        AnalyticsAction.LC_OTP_REVIEW_VIEW_DISAPPEARED,
                        EventSource.OTP_REVIEW_VIEW,
                        EventCategory.LCEnd
                    )
                )
            }
        }
    }
}
