/*
 * Holds the countries offered for a calling code and the selected one, or null when none is
 * selected; toString labels it Content.
 */
package ru.evtatia.sdk.auth.phone.countries.presentation

import ru.evtatia.sdk.auth.api.model.CountryCallingCode

internal data class CountriesContent(
    val countries: List<CountryCallingCode>,
    val selectedCountry: CountryCallingCode?
) {
    override fun toString(): String = "Content(countries=$countries, selectedCountry=$selectedCountry)"
}
