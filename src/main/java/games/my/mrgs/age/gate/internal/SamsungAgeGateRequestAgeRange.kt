/*
 * Requests an age range from the Samsung Galaxy Store. It first checks that the store package is
 * installed and that its metadata declares a provider version of at least 1.0. It then calls
 * getAgeSignalResult on the store's settings provider through callAsync. A result_code of 0 yields
 * an AgeRangeResponseImpl read by SamsungResponseReader. Any other code, a missing or outdated
 * store, or a null response ends in an exception.
 */
package games.my.mrgs.age.gate.internal

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri

import games.my.mrgs.age.gate.MRGSAgeRangeResponse
import games.my.mrgs.age.gate.internal.exceptions.AgeRangeApiException
import games.my.mrgs.age.gate.internal.exceptions.ApiException

import java.util.Objects

internal suspend fun requestAgeRangeFromSamsung(
    context: Context,
): MRGSAgeRangeResponse {
    // First checking if Samsung Galaxy Store is present and version is correct
    try {
        val applicationInfo = context.packageManager.getApplicationInfo(
            "com.sec.android.app.samsungapps",
            PackageManager.GET_META_DATA,
        )
        val metaData = applicationInfo.metaData
        // Missing metadata gives null and a missing key gives 0f, and both fail the check below.
        // For example, 0.9 raises PLAY_STORE_VERSION_OUTDATED, while 1.0 passes.
        val version = metaData?.getFloat(
            "com.sec.android.app.samsungapps.AccountabilityActProvider.version",
            0f,
        )
        if (version == null || version < 1.0f) {
            throw AgeRangeApiException(
                ResponseStatus.PLAY_STORE_VERSION_OUTDATED.code,
                "Samsung Galaxy Store version must be 4.6.03.1 or higher",
            )
        }
    } catch (e: PackageManager.NameNotFoundException) {
        throw AgeRangeApiException(
            ResponseStatus.PLAY_STORE_NOT_FOUND.code,
            "Samsung Galaxy Store is not found: ${e.message}",
        )
    }

    val response = context.contentResolver.callAsync(
        Uri.parse("content://com.sec.android.app.samsungapps.provider.ASAA/settings"),
        "getAgeSignalResult",
    )

    return if (response != null) {
        // result_code defaults to 1 when absent, so a Bundle without that key is treated as an
        // error, not as success.
        val resultCode = response.getInt("result_code", 1)
        if (resultCode != 0) {
            val resultMessage = response.getString("result_message", "unknown error")
            throw ApiException(
                resultCode,
                Objects.requireNonNull(resultMessage),
            )
        } else {
            AgeRangeResponseImpl(
                SamsungResponseReader(response)
            )
        }
    } else {
        throw IllegalArgumentException("Couldn't request age range, cause: response is null")
    }
}
