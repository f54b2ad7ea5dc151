package ru.evtatia.sdk.auth.email.enter

/** What the e-mail entry feature reacts to: the screen's actions and the server's outcomes. */
abstract class EmailEnterAction

/** The e-mail entry feature's state: the form with the typed address. */
abstract class EmailEnterState

/** What the e-mail entry feature asks of the screen. */
abstract class Effect
