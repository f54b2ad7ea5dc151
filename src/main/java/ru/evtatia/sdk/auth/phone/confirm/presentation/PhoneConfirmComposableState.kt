package ru.evtatia.sdk.auth.phone.confirm.presentation

/** What the phone step's screen draws: [PhoneConfirmContent] once the store has a state. */
internal interface PhoneConfirmComposableState
