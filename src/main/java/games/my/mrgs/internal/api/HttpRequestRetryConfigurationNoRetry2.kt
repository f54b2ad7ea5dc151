/*
 * Exception predicate that never asks for a retry, whatever was thrown.
 */
package games.my.mrgs.internal.api

internal inline val HttpRequestRetryConfigurationNoRetry2: (BaseStub, HttpRequest, Throwable) -> Boolean
    get() = { _, _, _ -> false }
