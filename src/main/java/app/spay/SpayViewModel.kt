package app.spay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import spay.sdk.domain.model.response.SessionIdResponseBody

/**
 * Base of the payment-status screens' view models: the screen's lifecycle steps (NoOpHandler when
 * it starts, ScreenStopEvent when it stops) reach [onEvent], and their metrics go to the logger.
 */
abstract class SpayViewModel(eventLogger: EventLogger, repository: PageRepository, sink: OutcomeSink) :
    BaseErrorViewModel(eventLogger, repository, sink) {

    /** The payment session's id, which the status screens show for support. */
    val uiState: StateFlow<String?> = (repository as PaymentScreenViewModel).sessionIdState
        .map { (it as? SessionIdResponseBody)?.sessionId }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun handleLifecycleEvent(event: SpayUtils) {
        onEvent(event)
    }

    open fun onEvent(event: SpayUtils) {}

    fun logEvent(event: ToolValued, description: String?) {
        dataSource.log(MetricEvent(event, EventSource.NONE, EventCategory.LC, description?.let { mapOf("description" to it) }))
    }
}

/** The payment-status screens' metric events. */
enum class StatusViewEvent(private val eventName: String) : ToolValued {
    LC_STATUS_ERROR_VIEW_APPEARED("LCStatusErrorViewAppeared"),
    LC_STATUS_SUCCESS_VIEW_APPEARED("LCStatusSuccessViewAppeared");

    override fun getValue() = eventName
}

/** The binding of the failure screen. */
class FailurePaymentBinding(
    private val root: androidx.constraintlayout.widget.ConstraintLayout,
    val localSessionIdView: spay.sdk.view.SPayTextView,
    val subtitleView: spay.sdk.view.SPayTextView,
    val titleView: spay.sdk.view.SPayTextView,
    val toPaymentMethodsButton: spay.sdk.view.SPayMaterialButton,
) : androidx.viewbinding.ViewBinding {
    override fun getRoot() = root
}
