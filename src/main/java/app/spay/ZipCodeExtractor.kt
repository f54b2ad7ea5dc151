/*
 * Wraps the first five consecutive digits found anywhere in the text in a SingleEvent, so
 * "a123456" gives "12345"; if there is no match, it returns null.
 */
package app.spay

import java.util.regex.Pattern

suspend fun extractZipCode(text: String): SingleEvent<String>? {
    val matcher = Pattern
        .compile("(|^)\\d{5}")
        .matcher(text)
    return when {
        matcher.find() -> SingleEvent(matcher.group(0))
        else -> null
    }
}
