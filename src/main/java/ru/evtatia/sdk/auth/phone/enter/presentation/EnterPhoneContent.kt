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
