/*
 * Accepts a code only when it is exactly five characters long and data is null or equals the
 * empty-string Resource.
 */
package app.spay

import com.jalrorel.game.free.superfarmers.R

internal class PinLengthValidator : suspend (String?, SpayResult?) -> Boolean {
	override suspend fun invoke(code: String?, data: SpayResult?): Boolean {
        // For example, "1234" fails on length, and "12345" fails when data holds any other
        // message.
        if (code != null && code.length == 5 && (data == null || data == Resource(R.string.spay_empty_string, emptyList()))) {
			return true
		}
		return false
	}
}
