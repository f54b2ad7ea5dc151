/*
 * Backs the pay-binding error screen. It exposes the payment-tool info, the latest
 * ShowPayBindingError state and its hint state as StateFlows. It also turns the four StateHolder
 * events into metric logs, and for back and pay-other-way into router events.
 */
package app.spay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn

class PayBindingErrorViewModel(
    private val eventLogger: EventLogger,
    resourceProvider: PageRepository,
    val router: OutcomeSink,
    stateProvider: SpayStateSource,
) : BaseSpayPresenter(eventLogger, resourceProvider, router) {

    val stateFlow = resourceProvider
        .paymentToolInfoFlow
        .asStateFlow()

    /**
     * Non-matching screen states are skipped, so the value stays at the last ShowPayBindingError;
     * it starts as null and is only collected while subscribed.
     */
    val cardsFlow: StateFlow<ShowPayBindingError?> = stateProvider
        .readonlyStateFlow
        .mapNotNull { state ->
            (state.state as? ShowPayBindingError)
        }
        .map { state ->
            state
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            null,
        )

    /**
     * Starts from CardListStateDefaults.initial and switches to the hint of each non-null
     * cardsFlow value.
     */
    val hintFlow: StateFlow<ShowCardListState?> = cardsFlow
        .mapNotNull { state ->
            state
        }
        .map { state ->
            state.hintState
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            CardListStateDefaults.initial,
        )

    init {
        // Fails unless the current screen state is a pay-binding error
        stateProvider.readonlyStateFlow.value.state as ShowPayBindingError
    }

    /**
     * Events other than the four StateHolder values fall through and are ignored.
     */
    fun handleEvent(event: BaseCollector) {
        when (event) {
            StateHolder.second -> {
                eventLogger.log(MetricEvent(BindingEvent.TOUCH_BACK, EventSource.PAY_BINDING_ERROR_VIEW, EventCategory.TOUCH))
                router.handleEvent(SuccessState)
            }

            StateHolder.first -> {
                eventLogger.log(MetricEvent(BindingEvent.TOUCH_PAY_OTHER_WAY, EventSource.PAY_BINDING_ERROR_VIEW, EventCategory.TOUCH))
                // needUpdateBinding counts as false while cardsFlow still holds null.
                router.handleEvent(HandleBindingPayAnotherCard(cardsFlow.value?.needUpdateBinding == true))
            }

            // Appear and disappear events only log metrics and send nothing to the router.
            StateHolder.fourth -> {
                eventLogger.log(MetricEvent(BindingEvent.LC_PAY_BINDING_ERROR_VIEW_APPEARED, EventSource.PAY_BINDING_ERROR_VIEW, EventCategory.LC))
            }

            StateHolder.third -> {
                eventLogger.log(MetricEvent(BindingEvent.LC_PAY_BINDING_ERROR_VIEW_DISAPPEARED, EventSource.PAY_BINDING_ERROR_VIEW, EventCategory.LC))
            }
        }
    }
}
