package app.spay

import androidx.lifecycle.ViewModel

/**
 * Определяет поведение при базовых ошибках
 */
abstract class BaseErrorViewModel constructor(
    val dataSource: EventLogger,
    val logger: PageRepository,
    val resourceProvider: OutcomeSink
) : ViewModel() {

    /**
     * Обрабатываем ошибочные состояния; базовая реализация не выполняет действий
     *
     * @param spayFlow Переданное событие
     */
    open fun handleError(spayFlow: SpayUtils) {
        // Every branch is a no-op, so listing states here changes nothing; subclasses override
        // handleError to react.
        when (spayFlow) {
            SpayFlowState.NetworkError,
            SpayFlowState.ServerError,
            SpayFlowState.TimeoutError,
            SpayFlowState.ParsingError,
            SpayFlowState.InternalError -> Unit

            SpayFlowState.Cancelled -> Unit

            else -> Unit
        }
    }

    /** A step of the screen's lifecycle; the base model does nothing with it. */
    open fun onLifecycleEvent(event: FragmentEvent) {}
}
