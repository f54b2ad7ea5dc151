/*
 * Drives the OTP review screen. At construction it reads a FraudMonReviewState from the state
 * store and launches a coroutine that pushes the fraud monitoring form's texts into dialog.
 * handleEvent then maps each screen marker to a metric and, for confirm or cancel, to navigation
 * as well. Confirm also stores a confirmed FraudMonInfo on the logger before paying again.
 */
package app.spay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import spay.sdk.domain.model.FraudMonInfo

class OtpReviewViewModel(
    private val analyticsHelper: EventLogger,
    resourceProvider: PageRepository,
    val navigator: OutcomeSink,
    payStrategyFlow: SpayStateSource,
    bnplRepository: SessionStore,
    biometricStateManager: BiometricStateManager,
) : BaseErrorViewModel(
    analyticsHelper,
    resourceProvider,
    navigator
) {

    /**
     * This is read only once, at construction. The cast throws ClassCastException if the current
     * state is not a FraudMonReviewState, so this view model can only be created while that state
     * is current.
     */
    val reviewState: FraudMonReviewState =
        (payStrategyFlow as ViewStateStore).readOnlyState.value.state as FraudMonReviewState

    /**
     * Stays null until showFraudMonForm emits, and this class never resets it.
     */
    internal val dialog = MutableStateFlow<ScreenData?>(null)

    init {
        viewModelScope.launch {
            showFraudMonForm()
        }
    }

    // Publishes the fraud monitoring form when the check result carries form parameters.
    suspend fun showFraudMonForm() {
        val fraudMonCheckResult = reviewState.mode.fraudMonCheckResult()
        val formParameters = fraudMonCheckResult?.formParameters
        if (formParameters != null) {
            // Any missing text becomes an empty string, so the dialog still appears with those
            // parts left blank.
            dialog.emit(
                ScreenData(
                    header = formParameters.header.orEmpty(),
                    text = formParameters.text.orEmpty(),
                    buttonConfirm = formParameters.buttonConfirmText.orEmpty(),
                    buttonDecline = formParameters.buttonDeclineText.orEmpty()
                )
            )
        }
    }

    fun handleEvent(event: ScreenMarker) {
        // Markers other than these four fall through with no effect.
        when (event) {
            // Confirm starts navigation before it logs its metric, while cancel logs first;
            // payAgain runs in viewModelScope, and close is called directly.
            SpayDigestHelper.CONFIRM_CLICKED -> {
                (logger as PaymentScreenViewModel).fraudInfo =
                    FraudMonInfo("CONFIRMED_GENUINE")
                viewModelScope.launch { (navigator as Navigator).payAgain() }
                analyticsHelper.log(
                    MetricEvent(
                        AnalyticsAction.TOUCH_CONFIRM_OPERATION_BUTTON,
                        EventSource.OTP_REVIEW_VIEW,
                        EventCategory.TOUCH
                    )
                )
            }

            SpayDigestHelper.CANCEL_CLICKED -> {
                analyticsHelper.log(
                    MetricEvent(
                        AnalyticsAction.TOUCH_CANCEL_BUTTON,
                        EventSource.OTP_REVIEW_VIEW,
                        EventCategory.TOUCH
                    )
                )
                (navigator as Navigator).close()
            }

            // Lifecycle markers only log: appearing uses the LCS category and disappearing uses
            // LCE.
            SpayDigestHelper.VIEW_APPEARED -> {
                analyticsHelper.log(
                    MetricEvent(
                        AnalyticsAction.LC_OTP_REVIEW_VIEW_APPEARED,
                        EventSource.OTP_REVIEW_VIEW,
                        EventCategory.LCS
                    )
                )
            }

            SpayDigestHelper.VIEW_DISAPPEARED -> {
                analyticsHelper.log(
                    MetricEvent(
                        AnalyticsAction.LC_OTP_REVIEW_VIEW_DISAPPEARED,
                        EventSource.OTP_REVIEW_VIEW,
                        EventCategory.LCE
                    )
                )
            }
        }
    }
}
