package ru.evtatia.sdk.auth.email.confirm

/** What the e-mail confirmation feature reacts to: the screen's actions and the server's outcomes. */
abstract class CodeValidationResult

/** The e-mail confirmation feature's state: the code form (valid or not) or a call in progress. */
abstract class ConfirmEmailState

/** What the e-mail confirmation feature asks of the screen. */
abstract class ConfirmAction
