/*
 * Defines a sealed, serializable and parcelable error type that, unlike Failure, is not throwable.
 */
package ru.evtatia.sdk.auth.api.model

import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
sealed class ProcessError : Parcelable
