package ru.evtatia.sdk.auth.phone.enter.presentation

import ru.evtatia.sdk.auth.api.model.CountryCallingCode

internal data class EnterPhoneContent(
    val country: CountryCallingCode,
    val predefinedPhone: String?,
    val inProgress: Boolean
): EnterPhoneState {
    /**
     * Readable label that names the selected country, the preset phone and the progress flag.
     */
    override fun toString(): String =
        "Content(selectedCountry=$country, predefinedPhone=$predefinedPhone, isProgress=$inProgress)"
}

/** A state of the phone number screen: the form ([EnterPhoneContent]) or loading. */
internal interface EnterPhoneState

/** The number that the form starts with. */
internal val EnterPhoneContent.phone: String get() = predefinedPhone.orEmpty()

internal val EnterPhoneContent.isProgress: Boolean get() = inProgress

/** The form and the screen's state under the names that the screen's composables use. */
internal typealias PhoneEnterContent = EnterPhoneContent

internal typealias PhoneEnterUiState = EnterPhoneState
