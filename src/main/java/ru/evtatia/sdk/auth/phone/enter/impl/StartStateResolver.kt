package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.phone.enter.PhoneLoadedEvent
import ru.evtatia.sdk.auth.phone.enter.LoadDataEvent
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEvent
import ru.evtatia.sdk.auth.phone.enter.PhoneDataLoadedEvent

/**
 * Resolves the starting state for the phone enter process based on the load event's
 * predefined and result phone values, combined with the selected country.
 */
internal class StartStateResolver(private val state: LoadDataEvent) {

    fun resolve(): PhoneEnterEvent {
        val selectedCountry: CountryCallingCode = state.selectedCountry
        return when {
            // A predefined phone is prefilled only when no result phone exists; every other
            // combination, including both values null or both set, starts with only the country.
            state.resultDataPhone == null && state.predefinedPhone != null -> PhoneDataLoadedEvent(
                predefinedPhone = state.predefinedPhone!!,
                selectedCountry = selectedCountry
            )

            else -> PhoneLoadedEvent(selectedCountry)
        }
    }
}
