package ru.evtatia.sdk.two_fa.analytics

/** Takes the two-factor screens' analytics events (the caller's listener). */
interface AnalyticsLogger {
    fun onNewEvent(event: AnalyticsEvent)
}

sealed class AnalyticsEvent {
    /** The event's name: the same for the sign-in's event of the same kind. */
    val eventName: String get() = javaClass.simpleName
}

/** The SMS-code screen was shown. */
object RegistrationEnterSmsCode : AnalyticsEvent()

/** The e-mail-code screen was shown. */
object RegistrationEnterEmailCode : AnalyticsEvent()

/** The phone-call-code screen was shown. */
object RegistrationEnterCallCode : AnalyticsEvent()
