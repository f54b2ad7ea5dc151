package ru.evtatia.sdk.two_fa.exception

import android.os.Parcelable

/** A failure of a two-factor call, shown to the user by its kind. */
abstract class AuthFailure : Exception(), Parcelable

/** A failure of the entered code or of the session's rules. */
abstract class ValidationException2 : AuthFailure()

/** Maps what a request threw to an [AuthFailure]; a failure the repository threw stays as it is. */
internal class FailureMapper {
    fun toFailure(e: Throwable): AuthFailure = e as? AuthFailure ?: ExceptionMapper.toFailure(e)
}
