package ru.evtatia.sdk.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A phone number as the sign-in takes it: the country calling code and the number. */
@Parcelize
data class PhoneIdentifier(val countryCode: String, val number: String) : Parcelable
