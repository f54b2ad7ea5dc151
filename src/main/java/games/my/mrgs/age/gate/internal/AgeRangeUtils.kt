/*
 * Runs age-range content-provider queries and calls on one shared background thread, turns the
 * provider's first cursor row into an age-range response or an AgeRangeApiException, and maps a
 * legal status to a JSON payload and to an AgeGateEvent. queryAgeRangeOrException builds the URI
 * from the caller's lambda, awaits queryAsync, checks the status column, then fills the response
 * through fromCursor. createLegalStatusJson and statusToResult work on an already built response
 * or status and do not touch the provider.
 */
package games.my.mrgs.age.gate.internal

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.CancellationSignal
import android.util.Base64
import android.util.Log

import games.my.mrgs.MRGSPlatform
import games.my.mrgs.age.gate.MRGSAgeRangeLegalStatus
import games.my.mrgs.age.gate.MRGSAgeRangeResponse
import games.my.mrgs.age.gate.internal.exceptions.AgeRangeApiException
import games.my.mrgs.internal.ReflectionHelper

import crypto.CipherUtils

import java.util.concurrent.CancellationException
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.asCoroutineDispatcher

import org.json.JSONObject

/**
 * One thread runs every query and call in turn; SupervisorJob keeps one failed async block from
 * cancelling the scope for later requests.
 */
private val scope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher() + SupervisorJob())

internal suspend fun ContentResolver.queryAsync(
    uri: Uri
): Cursor? {
    val signal = CancellationSignal()
    val deferred = scope.async {
        query(uri, null, null, null, null, signal)
    }
    return try {
        deferred.await()
    } catch (e: CancellationException) {
        // Stop the running query when the caller is cancelled.
        signal.cancel()
        deferred.cancel(e)
        // Rethrowing lets the caller's cancellation keep propagating instead of returning a null
        // cursor.
        throw e
    }
}

internal suspend fun ContentResolver.callAsync(
    uri: Uri,
    input: String
) = scope.async {
    // No CancellationSignal is passed here, so cancelling only drops the deferred; the blocking
    // provider call itself runs to completion on the scope's thread.
    call(uri, input, null, null)
}.let { deferred ->
    try {
        deferred.await()
    } catch (e: CancellationException) {
        deferred.cancel(e)
        throw e
    }
}

internal suspend fun queryAgeRangeOrException(
    context: Context,
    platform: MRGSPlatform,
    makeUri: Uri.Builder.() -> Unit
): AgeRangeResponseImpl {
    // The URI has only the parts the caller's lambda sets on a fresh builder, and it is built
    // after the lambda returns.
    val uri = with(Uri.Builder()) {
        makeUri(this)
        build()
    }

    // A null cursor ends in IllegalStateException via error; use closes the cursor once the
    // response is built or the status check throws.
    return context.contentResolver.queryAsync(uri)?.use { cursor ->
        cursor.moveToFirst()
        val status = cursor.getString(cursor.getColumnIndex("responseStatus"))
        // This check ignores case, but the lookup below matches exactly; a status matching no
        // entry throws with INTERNAL_ERROR's code and the raw status text as message.
        if (!status.equals(ResponseStatus.NO_ERROR.value, true)) {
            val responseStatus = ResponseStatus.entries.firstOrNull { it.value == status }
            throw AgeRangeApiException((responseStatus ?: ResponseStatus.INTERNAL_ERROR).code, status)
        }
        // The builder lambda's receiver is cast to ResponseBuilder and filled from the current
        // row.
        AgeRangeResponseImpl { (it as ResponseBuilder).fromCursor(cursor, platform) }
    } ?: error("Couldn't request age range, cause: cursor is null")
}


/**
 * Reads a sandbox or Amazon provider's answer, under the column names of Samsung's answer bundle.
 */
internal fun ResponseBuilder.fromCursor(cursor: Cursor, platform: MRGSPlatform) {
    // A column the cursor lacks gives null instead of an index error, so absent fields simply stay
    // null.
    fun column(name: String): String? = cursor.getColumnIndex(name).takeIf { it >= 0 }?.let { cursor.getString(it) }
    // userStatus must equal an enum name exactly; a missing or unmatched value becomes EMPTY.
    legalStatus = MRGSAgeRangeLegalStatus.entries.firstOrNull { it.name == column("userStatus") } ?: MRGSAgeRangeLegalStatus.EMPTY
    installId = column("installID")
    userId = column("userId")
    // Non-numeric age text becomes null through toIntOrNull, just like a missing column.
    ageLower = column("ageLower")?.toIntOrNull()
    ageUpper = column("ageUpper")?.toIntOrNull()
    Log.d("MRGService", "[$platform] age range read from provider")
}

internal fun createLegalStatusJson(response: MRGSAgeRangeResponse): String? = try {
    // UNKNOWN and EMPTY produce no JSON at all, and the three supervised states share one label.
    val status = when (response.userLegalStatus) {
        MRGSAgeRangeLegalStatus.VERIFIED -> "verified"
        MRGSAgeRangeLegalStatus.SUPERVISED,
        MRGSAgeRangeLegalStatus.SUPERVISED_APPROVAL_PENDING,
        MRGSAgeRangeLegalStatus.SUPERVISED_APPROVAL_DENIED -> "supervised"

        MRGSAgeRangeLegalStatus.UNKNOWN,
        MRGSAgeRangeLegalStatus.EMPTY -> return null
    }
    val json = JSONObject()
    json.put("status", status)
    // Age range as "lower;upper", encrypted and Base64-encoded.
    val data = "${response.ageLower ?: -1};${response.ageUpper ?: -1}"
    val key = ReflectionHelper.decodeChars(ReflectionHelper.encodedData1)
    // A missing bound is written as -1, so lower 13 with no upper encrypts the text "13;-1".
    val encryptedData = CipherUtils.encrypt(data.toByteArray(), key.toByteArray())
    val result = Base64.encodeToString(encryptedData, Base64.NO_WRAP)
    json.put("data", result)
    // userId and installId are added only when non-empty.
    if (!response.userId.isNullOrEmpty()) {
        json.put("userId", response.userId)
    }
    if (!response.installId.isNullOrEmpty()) {
        json.put("installId", response.installId)
    }
    json.toString()
} catch (e: Exception) {
    // Any failure while encrypting or building the JSON is logged and gives null, the same result
    // as an unreportable status.
    Log.e("MRGService", "Couldn't create legal status, cause: ", e)
    null
}

/**
 * Every status maps to event id 21 with its own number, from 100 for VERIFIED to 105 for EMPTY.
 */
internal fun statusToResult(status: MRGSAgeRangeLegalStatus): AgeGateEvent {
    return when (status) {
        MRGSAgeRangeLegalStatus.VERIFIED -> AgeGateEvent(
            eventId = 21,
            eventNumber = 100
        )
        MRGSAgeRangeLegalStatus.SUPERVISED -> AgeGateEvent(
            eventId = 21,
            eventNumber = 101
        )
        MRGSAgeRangeLegalStatus.SUPERVISED_APPROVAL_PENDING -> AgeGateEvent(
            eventId = 21,
            eventNumber = 102
        )
        MRGSAgeRangeLegalStatus.SUPERVISED_APPROVAL_DENIED -> AgeGateEvent(
            eventId = 21,
            eventNumber = 103
        )
        MRGSAgeRangeLegalStatus.UNKNOWN -> AgeGateEvent(
            eventId = 21,
            eventNumber = 104
        )
        MRGSAgeRangeLegalStatus.EMPTY -> AgeGateEvent(
            eventId = 21,
            eventNumber = 105
        )
    }
}
