package ru.evtatia.sdk.auth.api

/** A sign-in process after a step (a login, a password recovery ...), as the screens hand it to the router. */
interface AuthProcess
