/*
 * View model that builds value, order and deposit-amount flows from the shared state repository
 * and the page repository. Each flow is made hot with stateIn on viewModelScope, starting from
 * null. A countdown runs only when the current state at construction is BnplParams. It reports
 * through tickCallback and resetStateCallback, which CallbackProvider hands out. handleError stops
 * the countdown on cancel.
 */
package npi.spay

import androidx.datastore.core.l_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class TimerViewModel(
    navigationService: HostState,
    resourceProvider: PageRepository,
    repository: SpayStateSource,
    stateNavigator: OutcomeSink,
    stateRouter: SessionStore
) : BaseSpayPresenter(navigationService, resourceProvider, stateNavigator), CallbackProvider {

    /**
     * The duration is read once in init when the timer is built, so changing it later does not
     * affect that timer. Because it is declared above init, it already holds 5000 when init runs.
     */
    var duration = 5000L

    val tickCallback = TickLambda(this)

    val resetStateCallback = ResetStateLambda(this)

    val valueState: StateFlow<Any?>

    val orderState: StateFlow<Any?>

    val cardsRepository: MutableStateFlow<Any?>

    val depositAmountState: StateFlow<Any?>

    var timer: CountdownTimerWrapper? = null

    override fun provideTickCallback() = tickCallback

    override fun provideResetStateCallback() = resetStateCallback

    init {
        // repository is cast to SpayStateRepository, so any other SpayStateSource throws
        // ClassCastException at construction.
        val readOnlyState = (repository as SpayStateRepository).readOnlyState
        valueState = kotlinx.coroutines.flow.j_2.t(
            ValueExtractLambda(2, null), l_2(FlowMapper(readOnlyState, 0), 3)
        ).stateIn(viewModelScope, kotlinx.coroutines.flow.o0.a(), null)
        val pageState = kotlinx.coroutines.flow.i0_2((resourceProvider as PageRepositoryImpl).pageState)
        // orderState combines the page state with the repository state through OrderTypeCheck.
        orderState = kotlinx.coroutines.flow.d0_2(
            pageState,
            readOnlyState, OrderTypeCheck(3, null)
        ).stateIn(viewModelScope, kotlinx.coroutines.flow.o0.a(), null)
        // cardsRepository starts as null and is combined with valueState to produce
        // depositAmountState.
        cardsRepository = MutableStateFlow(null)
        depositAmountState = kotlinx.coroutines.flow.d0_2(
            coil.compose.j_2(valueState, 3), cardsRepository, ThrowingCollector(3, null)
        ).stateIn(viewModelScope, kotlinx.coroutines.flow.o0.a(), null)
        // The countdown only runs for the BnplParams state
        if ((readOnlyState.value as StateSnapshot).current is BnplParams) {
            // The timer is built with the 5000 ms duration and a 1000 ms step. For any other
            // current state, timer stays null and cancel has nothing to stop.
            timer = CountdownTimerWrapper(duration, 1000L, tickCallback, resetStateCallback)
            timer?.start()
        }
    }

    override fun handleError(stage: SpayUtils) {
        when (stage) {
            SpayFlowState.refresh -> valueState.value
            // Only cancel touches the timer; refresh and every other stage leave it as it is.
            SpayFlowState.cancel -> {
                try {
                    timer?.cancel()
                } catch (e: UninitializedPropertyAccessException) {
                }
                valueState.value
            }

            else -> {}
        }
    }
}
