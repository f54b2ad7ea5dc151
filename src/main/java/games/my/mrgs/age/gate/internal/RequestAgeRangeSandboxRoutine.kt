/*
 * Queries the sandbox age-range provider through a content URI built for the gate's platform.
 * Failures come back as API errors or timeouts, or as null for anything else.
 */
package games.my.mrgs.age.gate.internal

import android.content.Context
import games.my.mrgs.MRGSPlatform
import games.my.mrgs.age.gate.MRGSAgeRangeResponse
import games.my.mrgs.age.gate.internal.exceptions.AgeRangeApiException
import games.my.mrgs.age.gate.internal.exceptions.ApiException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Requests the age range in sandbox mode.
 * Returns null if the request fails with an error other than an API error or a timeout.
 */
internal suspend fun requestAgeRangeSandbox(
    gate: BaseAgeGate,
    context: Context
): MRGSAgeRangeResponse? = try {

    // The lambda sets up the URI with the content scheme, the sandbox authority, the
    // getUserAgeData path and a platform query parameter.
    queryAgeRangeOrException(
        context,
        gate.platform,
        when (gate.platform) {
            MRGSPlatform.AMAZON -> "amazon"
            MRGSPlatform.ANDROID -> "google"
            MRGSPlatform.SAMSUNG -> "samsung"
            else -> ""
        }.let { platform -> { scheme("content").authority("mrgs_app_age_gate_sandbox").path("getUserAgeData").appendQueryParameter("platform", platform) } }
    )
} catch (error: Exception) {
    // Returning null makes requestAgeRangeWithTimeout fall back to the gate's normal request.
    when (error) {
        is AgeRangeApiException -> {
            // On Samsung, codes other than the two Play Store ones are rethrown as ApiException,
            // so the routine reports them as UNKNOWN.
            if (gate.platform == MRGSPlatform.SAMSUNG &&
                error.code != ResponseStatus.PLAY_STORE_VERSION_OUTDATED.code &&
                error.code != ResponseStatus.PLAY_STORE_NOT_FOUND.code
            ) {
                throw ApiException(error.code, "[SandboxMode] ${error.message}")
            }
            throw AgeRangeApiException(error.code, "[SandboxMode] ${error.message}")
        }
        is TimeoutCancellationException -> throw error
        else -> null
    }
}
