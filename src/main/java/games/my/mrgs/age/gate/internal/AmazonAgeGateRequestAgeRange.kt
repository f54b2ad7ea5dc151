/*
 * Requests the Amazon age range by querying the content URI amzn_test_appstore/getUserAgeData
 * through queryAgeRangeOrException.
 */
package games.my.mrgs.age.gate.internal

import android.content.Context
import games.my.mrgs.MRGSPlatform

internal suspend fun requestAgeRangeAmazon(
    context: Context,
) = queryAgeRangeOrException(
    context = context,
    platform = MRGSPlatform.AMAZON,
    makeUri = { scheme("content").authority("amzn_test_appstore").path("getUserAgeData") },
)
