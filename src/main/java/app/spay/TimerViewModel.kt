/*
 * Drives a countdown timer from flow-state signals: handleError, after the base handling, creates
 * the timer on CREATE, starts it on START and cancels it on STOP, while the tick and finish
 * callbacks are exposed through CallbackProvider.
 */
package app.spay

import kotlinx.coroutines.flow.i0_2
import kotlinx.coroutines.flow.j_2
import kotlinx.coroutines.flow.u0_2

/**
 * ViewModel управления состояниями таймера
 * Дочерняя от BaseSpayPresenter
 */
class TimerViewModel(
    eventLogger: EventLogger,
    pageRepository: PageRepository,
    val viewState: CallDropAction,
    outcomeResultHandler: OutcomeSink
) : BaseSpayPresenter(eventLogger, pageRepository, outcomeResultHandler),
    CallbackProvider {

    // Таймер даунтикинга
    var countDownTimer: CountdownTimerWrapper? = null

    val mutableState: u0_2<Any?> = j_2.c(null)

    val state = i0_2(mutableState)

    /**
     * The timer runs 4000 ms with a tick every 1000 ms; both values are read at CREATE, so
     * changing timeoutMillis later affects only timers created afterwards.
     */
    var timeoutMillis: Long = 4_000L
    val intervalMillis: Long = 1_000L

    val tickCallback = TickCallback(this)
    val finishCallback = FinishCallback(this)

    override fun getOnTick(): Function1<*, *> = tickCallback

    override fun getOnFinish(): Function0<*> = finishCallback

    override fun handleError(result: SpayUtils) {
        super.handleError(result)
        when {
            // Создание таймера
            result == SpayFlowState.CREATE -> {
                countDownTimer = CountdownTimerWrapper(
                    timeoutMillis,
                    intervalMillis,
                    TimerTickListener(this),
                    TimerFinishListener(this)
                )
            }

            // Запуск таймера
            result == SpayFlowState.START -> {
                // START or STOP before any CREATE does nothing, since countDownTimer is still
                // null.
                countDownTimer?.start()
            }

            // Остановить таймер
            result == SpayFlowState.STOP -> {
                countDownTimer?.cancel()
            }
        }
    }
}
