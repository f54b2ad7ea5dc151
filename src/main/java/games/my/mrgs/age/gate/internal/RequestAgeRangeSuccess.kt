/*
 * Passes a successful age-range response to the callback on the main dispatcher, with a null
 * error, so it always arrives on the main thread.
 */
package games.my.mrgs.age.gate.internal

import games.my.mrgs.MRGSError
import games.my.mrgs.age.gate.MRGSAgeRangeResponse
import games.my.mrgs.utils.optional.BiConsumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun requestAgeRangeSuccess(
    callback: BiConsumer<MRGSAgeRangeResponse?, MRGSError?>,
    response: MRGSAgeRangeResponse
) = withContext(Dispatchers.Main) {
    callback.accept(response, null)
}
