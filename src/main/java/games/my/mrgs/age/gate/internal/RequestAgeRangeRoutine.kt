/*
 * Runs one age-range request from start to end and reports its outcome through the callback. It
 * logs a start event and checks compliance info from the GDPR side. It then fetches the response
 * under a configurable timeout. It stores the legal status, logs the result and saves the response
 * before handing it to requestAgeRangeSuccess. Any exception along the way becomes an MRGSError
 * and a logged DefaultAgeGateEvent, and requestAgeRangeFinish then decides whether the caller sees
 * that error as it is or as SKIPPED.
 */
package games.my.mrgs.age.gate.internal

import android.content.Context
import android.util.Log
import games.my.mrgs.MRGSError
import games.my.mrgs.age.gate.MRGSAgeGateErrors
import games.my.mrgs.age.gate.MRGSAgeGateRemoteConfigBehavior
import games.my.mrgs.age.gate.MRGSAgeRangeResponse
import games.my.mrgs.age.gate.MRGSAgeRangeResponseErrors
import games.my.mrgs.age.gate.internal.exceptions.AgeRangeApiException
import games.my.mrgs.age.gate.internal.exceptions.ApiException
import games.my.mrgs.age.gate.internal.exceptions.MRGSAgeGateException
import games.my.mrgs.utils.optional.BiConsumer
import io.bidmachine.o1_2
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import crypto.CipherUtils

internal suspend fun requestAgeRangeRoutine(
    context: Context,
    gate: BaseAgeGate,
    callback: BiConsumer<MRGSAgeRangeResponse?, MRGSError?>
) {
    // The success callback runs inside the guarded block, so its failures are reported as errors too
    val result: Result<Unit> = runCatching {
        AgeGateStore.logEvent(context, AgeGateEvent(eventId = 21, eventNumber = 0))
        // The BEFORE setting from the remote config is passed to the GDPR lookup; the later lookup
        // on the error path always passes false.
        val requestAgeInfoBefore =
            AgeGateStore.config.requestAgeRangeBehavior == MRGSAgeGateRemoteConfigBehavior.BEFORE
        val preAgeInfo =
            gate.requestAgeRangeFromGdpr(context, requestAgeInfoBefore)
        // A skip flag ends the request here; the MRGSAgeGateException thrown is mapped to a
        // SKIPPED error further down.
        if (preAgeInfo?.skipAgeGate == true) {
            throw MRGSAgeGateException(
                MRGSAgeGateErrors.SKIPPED.code,
                "requestAgeRange was skipped by compliance info"
            )
        }
        val remoteConfig = AgeGateStore.config
        // A positive setting is taken as seconds, so 10 becomes 10000 ms. Zero or a negative value
        // gives Long.MAX_VALUE, so the request is in practice not time-limited.
        val requestTimeoutMs =
            if (remoteConfig.requestAgeRangeTimeoutSeconds > 0) {
                TimeUnit.SECONDS.toMillis(remoteConfig.requestAgeRangeTimeoutSeconds.toLong())
            } else {
                Long.MAX_VALUE
            }
        // If the limit passes, withTimeout throws TimeoutCancellationException, which runCatching
        // catches and maps to TIMEOUT_ERROR.
        val response = withTimeout(requestTimeoutMs) {
            requestAgeRangeWithTimeout(gate, context)
        }
        Log.d("MRGService", "[${gate.tag}]#requestAgeRange response: $response")
        // The legal status is written, the result event logged and the response saved before the
        // callback runs.
        CipherUtils.putString("age_gate_legal_status", createLegalStatusJson(response))
        AgeGateStore.logEvent(
            context,
            statusToResult(response.userLegalStatus)
        )
        AgeGateStore.saveResponse(context, response)
        requestAgeRangeSuccess(callback, response)
    }
    // On success nothing is left to do, because requestAgeRangeSuccess has already been called.
    val failure = result.exceptionOrNull() ?: return
    Log.d("MRGService", "[${gate.tag}]#requestAgeRange failed: ${failure.message}", failure)
    val error: MRGSError = when (failure) {
        is AgeRangeApiException -> {
            val code = failure.code
            val message = "[AgeRangeApiException] ${failure.message ?: "unknown error"}"
            AgeGateStore.logEvent(context, DefaultAgeGateEvent(gate.packageName, code, message))
            // Age-range API errors keep their own code and use the gate's packageName as the
            // domain.
            MRGSError(gate.packageName, code, message)
        }
        is ApiException -> {
            val code = failure.code
            val message = "[ApiException] $code, ${failure.message ?: "unknown error"}"
            AgeGateStore.logEvent(context, DefaultAgeGateEvent(gate.packageName, code, message))
            // The ApiException code is logged and kept in the message, but the caller gets the
            // UNKNOWN code.
            MRGSError(gate.packageName, MRGSAgeRangeResponseErrors.UNKNOWN.code, message)
        }
        is MRGSAgeGateException -> {
            val code = failure.code
            val message = failure.message ?: "unknown error"
            // Errors raised by this routine itself, such as the skip above, are logged under
            // MRGS_DOMAIN.
            AgeGateStore.logEvent(context, DefaultAgeGateEvent(MRGSError.MRGS_DOMAIN, code, message))
            MRGSError(code, message)
        }
        is TimeoutCancellationException -> {
            val errors = MRGSAgeGateErrors.TIMEOUT_ERROR
            val code = errors.code
            val message = failure.message ?: errors.message
            AgeGateStore.logEvent(context, DefaultAgeGateEvent(MRGSError.MRGS_DOMAIN, code, message))
            MRGSError(code, message)
        }
        else -> {
            val errors = MRGSAgeRangeResponseErrors.UNKNOWN
            val code = errors.code
            val message = "[Other] ${o1_2.q0(failure).message ?: "unknown error"}"
            AgeGateStore.logEvent(context, DefaultAgeGateEvent(gate.packageName, code, message))
            MRGSError(gate.packageName, errors.code, message)
        }
    }
    // Compliance info is fetched again here, outside runCatching, so requestAgeRangeFinish can
    // decide whether to suppress the error.
    requestAgeRangeFinish(
        gate.requestAgeRangeFromGdpr(context, requestAgeInfoBefore = false),
        error,
        callback
    )
}
