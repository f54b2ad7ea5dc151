/*
 * Holds the SBP confirmation's steps as small suspend tasks. SbpInitializer asks the payment
 * service for the payment's status and turns every outcome, errors included, into an action. The
 * other tasks show the current state through the reducer's processAction, ask for the status again
 * through its initializer, or send Finish or NotPaid through its updateAction.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.evtatia.sdk.core_api.Serializer
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.AgreementRepository
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.AgreementSuccess
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.ExceptionEvent
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.FailureEvent
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.PaymentStatusEvent
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpConfirmationAction
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.ShowAgreementTask
import ru.evtatia.sdk.kassa.payments.model.PaymentStatus
import ru.evtatia.sdk.march.StateHolder

/** What the SBP confirmation needs: the payment service at [host] and the payment's [token]. */
class SbpInitializer(private val host: String, private val token: String) {
    /**
     * Runs on the IO dispatcher because the connection blocks. Nothing is thrown to the caller;
     * every failure comes back as an event.
     */
    suspend fun loadPaymentStatus(): AgreementRepository = withContext(Dispatchers.IO) {
        try {
            // The token is URL-encoded so that characters such as / cannot change the path.
            val connection = URL("$host/payments/${URLEncoder.encode(token, "UTF-8")}").openConnection() as HttpURLConnection
            try {
                // Any code other than 200 becomes a FailureEvent naming the code, so 404 gives
                // "HTTP 404"; the body is not read.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    FailureEvent(IOException("HTTP ${connection.responseCode}"))
                } else {
                    // The JSON field is uppercased to match the enum, so "finished" gives
                    // FINISHED. A missing field reads as an empty string, which, like any unknown
                    // status, makes valueOf throw and ends as ExceptionEvent.
                    val status = Serializer.jacksonObjectMapper.readTree(connection.inputStream).path("status").asText()
                    PaymentStatusEvent(PaymentStatus.valueOf(status.uppercase()))
                }
            } finally {
                // Runs whether the status was read or parsing threw, before the catch below sees
                // the exception.
                connection.disconnect()
            }
        } catch (e: Exception) {
            ExceptionEvent(e)
        }
    }
}

/**
 * Casts the reducer's processAction to a suspend function of a state and calls it with the given
 * state.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun SbpReducer.show(state: ShowAgreementTask): Any? =
    (processAction as suspend (ShowAgreementTask) -> Any?).invoke(state)

@Suppress("UNCHECKED_CAST")
private suspend fun SbpReducer.send(action: SbpConfirmationAction) {
    (updateAction as suspend (SbpConfirmationAction) -> Any?).invoke(action)
}

class LoadAgreement(private val reducer: SbpReducer, private val builder: StateHolder<out ShowAgreementTask>, completion: Continuation<*>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = reducer.show(builder.state)
}

class ProcessTask(private val reducer: SbpReducer, private val builder: StateHolder<out ShowAgreementTask>, completion: Continuation<*>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = reducer.show(builder.state)
}

class HandleErrorTask(private val reducer: SbpReducer, private val builder: StateHolder<out ShowAgreementTask>, completion: Continuation<*>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = reducer.show(builder.state)
}

/** Checks the payment again after [agreement]. */
class SaveAgreement(private val reducer: SbpReducer, private val agreement: AgreementSuccess, completion: Continuation<*>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = reducer.initializer.loadPaymentStatus()
}

/** Checks the payment once the user is back from the bank's app. */
class ProcessEventTask(private val reducer: SbpReducer, private val action: AgreementRepository, completion: Continuation<*>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = reducer.initializer.loadPaymentStatus()
}

class FinishTask(private val reducer: SbpReducer, completion: Continuation<*>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = reducer.send(SbpConfirmationAction.Finish)
}

/** Tells the screen that the payment is not paid yet. */
class ReportError(private val reducer: SbpReducer, private val event: PaymentStatusEvent, completion: Continuation<*>?) : suspend () -> Any? {
    /**
     * The status sent is the one carried by the event, for example PENDING.
     */
    override suspend fun invoke(): Any? = reducer.send(SbpConfirmationAction.NotPaid(event.status))
}
