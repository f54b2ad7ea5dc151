/*
 * Event that starts loading the phone-entry screen with a chosen country and process type, plus
 * two optional phones: one predefined and one from result data.
 */
package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.CountryCallingCode

data class LoadDataEvent(
    val selectedCountry: CountryCallingCode,
    val processType: ProcessType,
    val predefinedPhone: String?,
    val resultDataPhone: String?
    ) : PhoneEnterEvent() {
    override fun toString(): String =
        "LoadData(selectedCountry=$selectedCountry, processType=$processType, predefinedPhone=$predefinedPhone, resultDataPhone=$resultDataPhone)"
}
