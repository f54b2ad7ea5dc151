package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui

import ru.evtatia.sdk.two_fa.domain.SessionType

/** A confirmation way that the entry point offers. */
data class AuthTypeState(val sessionType: SessionType)
