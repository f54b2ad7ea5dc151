/*
 * Asks for a retry only for status codes 500 through 599.
 */
package games.my.mrgs.internal.api

internal inline val HttpRequestRetryConfigurationRetryOnServerErrors: (BaseStub, HttpRequest, HttpResponse) -> Boolean get() = { _, _, response ->
    response.code in 500..599
}
