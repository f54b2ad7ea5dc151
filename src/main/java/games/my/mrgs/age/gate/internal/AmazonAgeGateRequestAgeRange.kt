package games.my.mrgs.age.gate.internal

import android.content.Context
import app.dispatch3.UnaryDispatcher
import games.my.mrgs.MRGSPlatform

/**
 * Builds a new UnaryDispatcher on every call.
 */
internal suspend fun requestAgeRangeAmazon(
    context: Context,
) = AgeRangeUtils.queryAgeRangeOrException(
    context = context,
    platform = MRGSPlatform.AMAZON,
    dispatcher = UnaryDispatcher(20),
)
