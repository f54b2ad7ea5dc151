/*
 * Handles DataStore corruption by logging the exception at error level and returning a replacement
 * b_2 built with true.
 */
package app.spay

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.b_2

internal object DataStoreCorruptionHandler : Function1<CorruptionException, b_2> {
  override fun invoke(
    corruptionException: CorruptionException
  ): b_2 {
    Logger.log(
      message = "DataStore corruptionHandler catch error ${corruptionException}",
      level = LogLevel.ERROR
    )
    return b_2(true)
  }
}
