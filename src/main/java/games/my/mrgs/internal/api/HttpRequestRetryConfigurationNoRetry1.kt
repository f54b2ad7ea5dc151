/*
 * Response predicate that never asks for a retry, whatever the response.
 */
package games.my.mrgs.internal.api

internal inline val HttpRequestRetryConfigurationNoRetry1: (BaseStub, HttpRequest, HttpResponse) -> Boolean
    get() = { _, _, _ -> false }
