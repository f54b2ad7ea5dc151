package ru.evtatia.sdk.auth.utils

import com.google.i18n.phonenumbers.PhoneNumberUtil

/** The phone number library's parser and validator that the phone screens check numbers with. */
val phoneNumberUtil: PhoneNumberUtil get() = PhoneNumberUtil.getInstance()
