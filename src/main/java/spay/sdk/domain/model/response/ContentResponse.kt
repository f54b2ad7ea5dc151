/*
 * Wraps a server answer; Success carries the parsed data of type T.
 */
package spay.sdk.domain.model.response

/** A server answer. */
sealed class ContentResponse<out T> {
    data class Success<out T>(val data: T) : ContentResponse<T>()
}
