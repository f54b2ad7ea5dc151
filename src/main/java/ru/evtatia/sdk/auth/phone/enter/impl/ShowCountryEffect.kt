package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.CountryEvent
import ru.evtatia.sdk.auth.phone.enter.LoadingEffect

class ShowCountryEffect(
    private val reducer: PhoneEnterReducer,
    private val countryChosen: CountryEvent
) {

    /**
     * Feeds the state producer a loading effect for the chosen country.
     */
    suspend fun run() {
        reducer.stateProducer(LoadingEffect(countryChosen.selectedCountry))
    }
}
