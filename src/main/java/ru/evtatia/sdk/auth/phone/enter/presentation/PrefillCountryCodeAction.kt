/*
 * Sends one LoadDataEvent to the phone-enter store. It seeds the screen with a starting country,
 * the route's process type, a prefilled phone and any phone already saved in resultData.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import kotlinx.coroutines.CoroutineScope
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.phone.enter.LoadDataEvent
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEvent
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.march.Store

internal class PrefillCountryCodeAction(
    private val enterRoute: AuthRoute.PhoneEnter,
    private val store: Store<*, PhoneEnterEvent, *>,
    private val resultData: ResultData,
    private val phone: String,
    private val prefilledPhoneState: Lazy<String>
) {
    /**
     * Reading prefilledPhoneState.value computes the lazy value on its first access if that has
     * not happened yet.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        store.actions.trySend(
            LoadDataEvent(
                selectedCountry = if (enterRoute.countryCallingCodes.isNotEmpty()) {
                    // The country is chosen in this order: the route's prefilled code, then the
                    // first entry whose countryCode equals phone, then the first entry. For
                    // example, codes [A, B] with no prefill and no match give A. An empty list
                    // skips all of this and yields a CountryCallingCode of three empty strings.
                    enterRoute.prefilledCountryCallingCode ?: enterRoute.countryCallingCodes.firstOrNull { it.countryCode == phone }
                    ?: enterRoute.countryCallingCodes.first()
                } else {
                    CountryCallingCode("", "", "")
                },
                processType = enterRoute.processType,
                predefinedPhone = prefilledPhoneState.value,
                resultDataPhone = resultData.phone
            )
        )
    }
}
