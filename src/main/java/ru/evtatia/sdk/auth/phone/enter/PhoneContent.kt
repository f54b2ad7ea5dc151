/*
 * Phone-entry state shown for editing: the chosen country, the offers checkbox unchecked by
 * default and the phone, empty by default.
 */
package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.model.CountryCallingCode

internal data class PhoneContent(
    val selectedCountry: CountryCallingCode,
    val offersIsChecked: Boolean = false,
    val phone: String = ""
) : PhoneEnterState() {
    override fun toString(): String =
        "Content(selectedCountry=$selectedCountry, offersIsChecked=$offersIsChecked, phone=$phone)"
}
