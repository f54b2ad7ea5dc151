package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

/** Marker type for the e-mail-code screen's state: [Content] or [InitialError]. */
internal interface ViewState
