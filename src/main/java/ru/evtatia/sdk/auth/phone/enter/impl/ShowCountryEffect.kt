/*
 * Sends a LoadingEffect carrying the chosen content's selected country to the reducer's
 * stateProducer; invoke is declared to return Unit, so the step's result is Unit.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneContent
import ru.evtatia.sdk.auth.phone.enter.LoadingEffect

internal class ShowCountryEffect(
    private val reducer: PhoneEnterReducer,
    private val countryChosen: PhoneContent
) : suspend () -> Any? {

    override suspend fun invoke() {
        reducer.stateProducer(LoadingEffect(countryChosen.selectedCountry))
    }
}
