package ru.evtatia.sdk.auth.phone.enter

/** A state of the phone number entry: [PhoneContent] or [LoadingState]. */
abstract class PhoneEnterState

/** What the phone number entry reduces: the screen's inputs and the server's answers. */
abstract class PhoneEnterEvent

/** What the phone number entry sends to the screen: [ShowNextStep], [ShowErrorEffect] and the like. */
abstract class PhoneEnterEffect
