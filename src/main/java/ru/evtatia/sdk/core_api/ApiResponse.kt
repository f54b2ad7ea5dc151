/*
 * Wraps a gateway reply in one of three cases. Callers branch on it with fold, which hands the
 * value, the error body, or the Process itself to the matching function.
 */
package ru.evtatia.sdk.core_api

/**
 * Ответ процессинг-шлюза: результат [T], ошибка, или "операция выполняется" (повторить через
 * [Process.retryAfter] секунд).
 */
sealed class ApiResponse<out T> {
    data class Result<out T>(val value: T) : ApiResponse<T>()

    data class Error(val error: ApiErrorBodyResponse) : ApiResponse<Nothing>()

    data class Process(val retryAfter: Int) : ApiResponse<Nothing>()

    inline fun <R> fold(onResult: (T) -> R, onError: (ApiErrorBodyResponse) -> R, onProcess: (Process) -> R): R =
        when (this) {
            is Result -> onResult(value)
            is Error -> onError(error)
            is Process -> onProcess(this)
        }
}
