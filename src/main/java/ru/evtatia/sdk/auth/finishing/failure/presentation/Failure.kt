package ru.evtatia.sdk.auth.finishing.failure.presentation

/** The finishing-failure screen's state; [Content] is the one that [FailureComposable] draws. */
interface Failure
