package util

import kotlin.coroutines.cancellation.CancellationException

/** Runs [block] and gives its value, or what it threw, as a Result; a cancellation still cancels. */
suspend fun <T> runCatchingSuspend(block: suspend () -> T): Result<T> =
    try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
