package ru.evtatia.sdk.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How the host app's QR-code sign-in screens look ([Config.qrAuthConfig]): the [image] (a drawable, 0 for none)
 * above the confirmation and the success text, the [title] of the confirmation and the [description] on its success.
 */
@Parcelize
data class QrAuthConfig(val image: Int = 0, val title: String? = null, val description: String? = null) : Parcelable
