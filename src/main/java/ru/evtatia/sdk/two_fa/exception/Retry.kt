package ru.evtatia.sdk.two_fa.exception

import kotlinx.coroutines.delay

private val mapper = FailureMapper()

// Repeats the request up to 5 times while the server asks to retry after a delay
internal suspend fun <T : Any> retry(block: suspend () -> Result<T>) = retryInternal(mapper) {
    var result = block()
    // At most six calls in total: the first one plus five repeats.
    repeat(5) {
        // Any success or other failure is returned at once; only a retryAfter value triggers
        // another attempt.
        val retryAfter = (result.exceptionOrNull() as? ProcessingRequestFailure2)?.retryAfter
            ?: return@retryInternal result
        delay(retryAfter.toLong())
        result = block()
    }
    return@retryInternal result
}

internal suspend fun <T> retryInternal(
    mapper: FailureMapper,
    block: suspend () -> Result<T>
) = try {
    // Exceptions thrown by the request become a mapped failure result instead of propagating.
    block()
} catch (e: Exception) {
    Result.failure(mapper.toFailure(e))
}
