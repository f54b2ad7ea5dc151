/*
 * Dispatches the submitted SetPhoneEvent with the chosen content's selected country through the
 * reducer's dependencies and returns the dispatch result; a submitted event of another type fails
 * the cast.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneContent
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEvent
import ru.evtatia.sdk.auth.phone.enter.SetPhoneEvent

internal class SubmitCountryStep(
    private val reducer: PhoneEnterReducer,
    private val submitted: PhoneEnterEvent,
    private val countryChosen: PhoneContent
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return reducer.dependencies.dispatch(submitted as SetPhoneEvent, countryChosen.selectedCountry)
    }
}
