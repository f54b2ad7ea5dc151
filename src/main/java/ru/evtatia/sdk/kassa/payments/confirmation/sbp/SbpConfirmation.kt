package ru.evtatia.sdk.kassa.payments.confirmation.sbp

import ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl.SbpInitializer
import ru.evtatia.sdk.kassa.payments.model.PaymentStatus
import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.StateHolder
import kotlin.coroutines.Continuation

/** The SBP confirmation's states: checking the payment, or a failure to check it. */
sealed interface ShowAgreementTask

/** The payment is being checked, or waits for the user to come back from the bank's app. */
object AgreementLoadCallback : ShowAgreementTask

data class ErrorAction(val cause: Throwable) : ShowAgreementTask

/** The SBP confirmation's actions. */
sealed interface AgreementRepository

/** The user asks to check the payment again (also the way out of a failure). */
object AgreementSuccess : AgreementRepository

/** The user is back from the bank's app. */
object ApiLevels : AgreementRepository

data class PaymentStatusEvent(@JvmField val status: PaymentStatus) : AgreementRepository

data class FailureEvent(@JvmField val cause: Throwable) : AgreementRepository

data class ExceptionEvent(@JvmField val cause: Throwable) : AgreementRepository

/** What the SBP confirmation tells its screen. */
sealed interface SbpConfirmationAction {
    /** The payment is paid: the confirmation is over. */
    object Finish : SbpConfirmationAction

    /** The payment is not paid yet. */
    data class NotPaid(val status: PaymentStatus) : SbpConfirmationAction
}

/** Shows the first state and waits for the screen's action. */
class TaskRunner(
    private val context: Handler2<ShowAgreementTask, AgreementRepository, SbpConfirmationAction>,
    private val builder: StateHolder<out ShowAgreementTask>,
    completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = context.showState(builder.state)
}

/** Asks the payment service for the payment's status. */
class LoadStateTask(private val factory: SbpViewModelFactory, completion: Continuation<*>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = factory.dependencies.loadPaymentStatus()
}
