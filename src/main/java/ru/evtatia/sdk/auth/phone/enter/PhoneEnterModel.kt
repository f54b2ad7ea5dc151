package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.analytics.AnalyticsEvent
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.CountryCallingCode

/** A state of the phone number entry: [PhoneContent] or [LoadingState]. */
abstract class PhoneEnterState

/** What the phone number entry reduces: the screen's inputs and the server's answers. */
abstract class PhoneEnterEvent

/** What the phone number entry sends to the screen: [ShowNextStep], [ShowErrorEffect] and the like. */
abstract class PhoneEnterEffect

/** Before the screen's data is loaded. */
internal object InitialPhoneState : PhoneEnterState()

/** The country list is open over [content], which it comes back to. */
internal data class CountrySelectionState(val content: PhoneContent) : PhoneEnterState()

/** The screen's data: the country to show and the number to prefill. */
internal data class PhoneDataLoadedEvent(val selectedCountry: CountryCallingCode, val predefinedPhone: String) : PhoneEnterEvent()

/** The screen's data: only the country to show. */
internal data class PhoneLoadedEvent(val selectedCountry: CountryCallingCode) : PhoneEnterEvent()

/** The user opens the country list. */
internal object PhoneEnterNextAction : PhoneEnterEvent()

/** The user leaves the number entry. */
internal object PhoneEnterBackAction : PhoneEnterEvent()

/** The user closes the sign-in. */
internal object ShowPhoneAction : PhoneEnterEvent()

/** The user starts the process again after it expired. */
internal object ResetPhoneEnterAction : PhoneEnterEvent()

/** The process expired before the number was sent. */
internal object ProcessExpiredEvent : PhoneEnterEvent()

/** The user picked [countryCallingCode] in the country list. */
internal data class CountrySelectedEvent(val countryCallingCode: CountryCallingCode) : PhoneEnterEvent()

/** The country list closed without a choice. */
internal object CloseCountrySelectionEvent : PhoneEnterEvent()

/** A two-factor analytics event of a process of [processType]. */
internal data class AnalyticsEventAction(@JvmField val processType: ProcessType, @JvmField val analyticsEvent: AnalyticsEvent) : PhoneEnterEvent()

/** Opens the country list with [selectedCountry] chosen. */
internal data class LoadingEffect(val selectedCountry: CountryCallingCode) : PhoneEnterEffect()

/** Goes back from the number entry. */
internal object NavigateBackEffect : PhoneEnterEffect()

/** Closes the sign-in. */
internal object CloseEffect : PhoneEnterEffect()

/** The process is over: it has to start again. */
internal object ProcessStartedEffect : PhoneEnterEffect()
