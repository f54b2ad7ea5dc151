package ru.evtatia.sdk.kassa.payments.paymentOptionList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.math.BigDecimal
import ru.evtatia.sdk.kassa.payments.model.PaymentOptionModel
import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.MarchHelpers
import ru.evtatia.sdk.march.StateHolder
import ru.evtatia.sdk.march.Transition
import ru.evtatia.sdk.march.addAsyncEffect
import ru.evtatia.sdk.march.addEffect

/** The checkout's sum. */
data class CheckoutParameters(val amount: BigDecimal)

/** What the payment-option list shows: the options for the sum, or why they could not be had. */
data class OptionListState(
    val options: List<PaymentOptionModel> = emptyList(),
    val loading: Boolean = true,
    val error: Throwable? = null,
    val bindingId: String? = null,
) {
    /** The wallet option, when the sum can be paid from the wallet. */
    val wallet: PaymentOptionModel? get() = options.firstOrNull { it.id == PaymentOptionList.WALLET }
}

/** What the payment-option list takes: the user's choices and the answers to its requests. */
sealed interface OptionListAction

data class OptionsLoaded(val options: List<PaymentOptionModel>) : OptionListAction

data class OptionsFailed(val error: Throwable) : OptionListAction

object OptionsRetry : OptionListAction

data class OptionSelected(val option: PaymentOptionModel) : OptionListAction

data class UnbindRequested(val bindingId: String) : OptionListAction

data class Unbound(val bindingId: String) : OptionListAction

object LogoutRequested : OptionListAction

object LogoutComplete : OptionListAction

/** What the list tells the checkout. */
sealed interface OptionListEvent

/** The user chose [model] to pay with. */
data class ModelEvent(val model: PaymentOptionModel) : OptionListEvent

/** Nothing for the checkout to do. */
object NoOpEvent : OptionListEvent

/** The user chose the wallet: the checkout opens it. */
data class ShowWalletEvent(val wallet: PaymentOptionModel?) : OptionListEvent

/** The options for a sum at the payment service; [id] narrows them to one option when given. */
interface AmountFetcher {
    suspend fun fetch(amount: BigDecimal, id: String?): OptionListAction
}

fun interface UnbindUseCase {
    suspend fun execute(bindingId: String?): OptionListAction
}

fun interface LogoutUseCase {
    suspend fun execute()
}

object PaymentOptionList {
    const val WALLET = "wallet"
}

/**
 * The payment-option list: loads the options for the checkout's sum, hands the chosen one to the
 * checkout (the wallet opens the wallet), unbinds a linked card, and logs out of the wallet.
 */
class OptionListStore(
    val onValue: suspend (OptionListState) -> Any?,
    val onEvent: suspend (OptionListEvent) -> Unit,
    val amountFetcher: AmountFetcher,
    val checkoutParameters: CheckoutParameters,
    val unbindUseCase: UnbindUseCase,
    val logoutUseCase: LogoutUseCase,
) : (OptionListState, OptionListAction) -> Transition<OptionListState, OptionListAction> {

    private fun next(
        state: OptionListState,
        vararg effects: suspend (StateHolder<OptionListState>) -> Any?,
    ): Transition<OptionListState, OptionListAction> = StateHolder(state).run {
        effects.forEach { effect -> addEffect(this) { effect(this) } }
        Transition(this.state, this.effects)
    }

    fun start(): Transition<OptionListState, OptionListAction> = next(OptionListState(), { eventPassLambda(this, it) }, { loadAmountLambda(this) })

    override fun invoke(state: OptionListState, action: OptionListAction): Transition<OptionListState, OptionListAction> =
        when (action) {
            is OptionsLoaded -> next(OptionListState(action.options, loading = false), { forwardEventLambda(this, it) })
            is OptionsFailed -> next(state.copy(loading = false, error = action.error), { forwardValueLambda(this, it) })
            OptionsRetry -> next(OptionListState(), { selectOptionLambda(this, it) }, { amountRefreshLambda(this) })
            is OptionSelected -> StateHolder(state).run {
                addEffect(this) { eventRelayLambda(this@OptionListStore, this) }
                if (action.option.id == PaymentOptionList.WALLET) {
                    addAsyncEffect(this) { showWalletLambda(this@OptionListStore, this) }
                } else {
                    addAsyncEffect(this) { modelEventLambda(this@OptionListStore, action.option) }
                }
                Transition(this.state, effects)
            }
            is UnbindRequested -> next(state.copy(bindingId = action.bindingId), { eventPassLambda(this, it) }, { unbindLambda(this, it) })
            is Unbound -> next(
                state.copy(options = state.options.filter { it.bindingId != action.bindingId }, bindingId = null),
                { eventRelayLambda(this, it) },
            )
            LogoutRequested -> next(state, { eventPassLambda(this, it) }, { logoutLambda(this) })
            LogoutComplete -> StateHolder(OptionListState()).run {
                addEffect(this) { forwardEventLambda(this@OptionListStore, this) }
                addEffect(this) { amountCheckLambda(this@OptionListStore) }
                addAsyncEffect(this) { noopEventLambda(this@OptionListStore) }
                Transition(this.state, effects)
            }
        }

    /** Makes the list's store for a checkout. */
    class Factory(
        private val amountFetcher: AmountFetcher,
        private val checkoutParameters: CheckoutParameters,
        private val unbindUseCase: UnbindUseCase,
        private val logoutUseCase: LogoutUseCase,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            var store: OptionListStore? = null
            fun storeOf(context: Any?): OptionListStore = store ?: (context as Handler2<OptionListState, OptionListAction, OptionListEvent>)
                .let { OptionListStore(it.first, it.second, amountFetcher, checkoutParameters, unbindUseCase, logoutUseCase) }
                .also { store = it }
            return MarchHelpers.createViewModel("PaymentOptionList", { context: Any? -> storeOf(context).start() }, { context: Any? -> storeOf(context) }) as T
        }
    }
}
