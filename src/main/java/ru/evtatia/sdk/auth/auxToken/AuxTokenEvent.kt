package ru.evtatia.sdk.auth.auxToken

/** What the aux token screen asks its interactor for: to load the authorization info or to issue the token. */
abstract class AuxTokenEvent
