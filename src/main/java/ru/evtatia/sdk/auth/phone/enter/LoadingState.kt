/*
 * Phone-entry state while data loads, keeping the chosen country, the phone and the offers
 * checkbox, which is unchecked by default.
 */
package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.model.CountryCallingCode

data class LoadingState(
    val selectedCountry: CountryCallingCode,
    val offersIsChecked: Boolean = false,
    val phone: String
) : PhoneEnterState() {
    override fun toString(): String =
        "Loading(selectedCountry=$selectedCountry, offersIsChecked=$offersIsChecked, phone=$phone)"
}
