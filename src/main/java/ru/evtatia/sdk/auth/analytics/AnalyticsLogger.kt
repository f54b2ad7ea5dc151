/*
 * Defines the sign-in analytics events. Each event is an object extending AnalyticsEvent, and its
 * reported name is its class's simple name. For example, the host's AnalyticsLogger receives
 * LoginEnterPassword with eventName "LoginEnterPassword".
 */
package ru.evtatia.sdk.auth.analytics

/** A sign-in event for the host app's analytics. */
abstract class AnalyticsEvent {
    /** The event's name: the same for a two-factor event of the same kind. */
    val eventName: String get() = javaClass.simpleName
}

/** Receives the sign-in SDK's analytics events. */
fun interface AnalyticsLogger {
    /**
     * A fun interface, so the host can pass a lambda; it gets each event instance and may read its
     * eventName.
     */
    fun onNewEvent(event: AnalyticsEvent)
}

/**
 * Events carry no data, and each is one shared instance. Renaming an object changes the name that
 * the host receives.
 */
object LoginEnterPassword : AnalyticsEvent()

object LoginEnterPasswordSuccess : AnalyticsEvent()

object LoginTapOnLostPassword : AnalyticsEvent()

object LoginEnterSmsCode : AnalyticsEvent()

object LoginSuccessSentSmsCode : AnalyticsEvent()

object RegistrationEnterSmsCode : AnalyticsEvent()

object RegistrationEnterCallCode : AnalyticsEvent()

object RegistrationSuccessSentSmsCode : AnalyticsEvent()

object RecoveryPasswordEnterSmsCode : AnalyticsEvent()

object RecoveryPasswordSuccessSentSmsCode : AnalyticsEvent()

object LoginChoiceAccount : AnalyticsEvent()

object LoginChoiceAccountTapOnAccountFromList : AnalyticsEvent()

object RegistrationChoiceAccount : AnalyticsEvent()

object RegistrationChoiceAccountTapOnAccountFromList : AnalyticsEvent()

object RegistrationChoiceAccountTapOnCreateNewAccount : AnalyticsEvent()

object RecoveryPasswordChoiceAccount : AnalyticsEvent()

object RecoveryPasswordChoiceAccountTapOnAccountFromList : AnalyticsEvent()

object RegistrationEnterPhone : AnalyticsEvent()

object RegistrationTapOnGetSms : AnalyticsEvent()

object RecoveryPasswordEnterPhone : AnalyticsEvent()

object RecoveryPasswordTapOnGetSms : AnalyticsEvent()

object RegistrationEnterPassword : AnalyticsEvent()

object RegistrationEnterPasswordTapOnEye : AnalyticsEvent()

object RegistrationSuccessSetPassword : AnalyticsEvent()

object RecoveryPasswordSuccessSetPassword : AnalyticsEvent()

object ProfileRecoveryPasswordSuccess : AnalyticsEvent()

object RegistrationEnterEmail : AnalyticsEvent()

object RegistrationConfirmEmail : AnalyticsEvent()

/**
 * RegistrationSuccessSentEmail and RegistrationSuccessSentEmailCode further down are distinct
 * events with distinct names.
 */
object RegistrationSuccessSentEmail : AnalyticsEvent()

object RecoveryPasswordConfirmEmail : AnalyticsEvent()

object RecoveryPasswordSuccessSentEmailCode : AnalyticsEvent()

object RegistrationSuccessSentEmailCode : AnalyticsEvent()

/**
 * A new event needs only a new object extending AnalyticsEvent.
 */
object RegistrationTapOnAnotherEmail : AnalyticsEvent()
