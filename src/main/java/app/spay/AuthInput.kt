package app.spay

/** An event for the payment flow's outcome sink. */
abstract class AuthInput

/** An event with no data of its own. */
abstract class BaseToggleState : AuthInput()
