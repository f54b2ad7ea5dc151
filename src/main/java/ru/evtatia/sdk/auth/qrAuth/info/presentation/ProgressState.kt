package ru.evtatia.sdk.auth.qrAuth.info.presentation

/** The info screen while the server is asked. */
data object ProgressState : InfoFeature
