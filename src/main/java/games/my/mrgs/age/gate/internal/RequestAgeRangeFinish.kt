/*
 * Delivers a failed age-range request to the callback on the main dispatcher, or a SKIPPED error
 * in its place when compliance info asks for that.
 */
package games.my.mrgs.age.gate.internal

import games.my.mrgs.MRGSError
import games.my.mrgs.age.gate.MRGSAgeGateErrors
import games.my.mrgs.age.gate.MRGSAgeRangeResponse
import games.my.mrgs.gdpr.internal.ComplianceInfo
import games.my.mrgs.utils.optional.BiConsumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun requestAgeRangeFinish(
    info: ComplianceInfo?,
    error: MRGSError,
    callback: BiConsumer<MRGSAgeRangeResponse?, MRGSError?>
) = withContext(Dispatchers.Main) {
    // Suppression needs non-null info with skipAgeGateErrors set, and applies only to errors
    // outside MRGS_DOMAIN. The original code and text are kept inside the new message.
    if (info != null && info.skipAgeGateErrors && error.domain != MRGSError.MRGS_DOMAIN) {
        callback.accept(
            null, MRGSError(
                MRGSAgeGateErrors.SKIPPED.code,
                "requestAgeRange error was suppressed by compliance info." +
                        " original_code: ${error.errorCode}," +
                        " original_message: ${error.errorText}"
            )
        )
    } else {
        callback.accept(null, error)
    }
}
