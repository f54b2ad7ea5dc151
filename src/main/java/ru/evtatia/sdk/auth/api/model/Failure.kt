/*
 * Defines a sealed failure type that can be thrown, parcelled for Android and serialized.
 */
package ru.evtatia.sdk.auth.api.model

import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
sealed class Failure : Throwable(), Parcelable
