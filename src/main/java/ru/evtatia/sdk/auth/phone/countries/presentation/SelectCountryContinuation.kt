package ru.evtatia.sdk.auth.phone.countries.presentation

import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.phone.countries.CountrySelection

/**
 * Passes the country of a selection on to [onSelected].
 */
internal class SelectCountryContinuation(
    private val onSelected: (CountryCallingCode) -> Unit,
) {

    /**
     * Forwards only the selected country; the rest of the selection is not passed on.
     */
    suspend fun invokeSuspend(selection: CountrySelection) {
        onSelected(selection.selectedCountry)
    }
}
