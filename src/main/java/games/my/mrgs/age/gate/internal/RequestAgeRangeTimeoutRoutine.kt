/*
 * Tries the sandbox request on the IO dispatcher. If that returns null, it falls back to the
 * gate's requestAgeRangeSuspend, cast to MRGSAgeRangeResponse.
 */
package games.my.mrgs.age.gate.internal

import android.content.Context
import games.my.mrgs.age.gate.MRGSAgeRangeResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun requestAgeRangeWithTimeout(
    gate: BaseAgeGate,
    context: Context
): MRGSAgeRangeResponse = withContext(Dispatchers.IO) {
    requestAgeRangeSandbox(gate, context)
} ?: gate.requestAgeRangeSuspend(context) as MRGSAgeRangeResponse
