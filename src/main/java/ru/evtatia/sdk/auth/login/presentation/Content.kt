package ru.evtatia.sdk.auth.login.presentation

/**
 * Login screen content
 *
 * @property isProgress whether a request is in progress
 * @property login entered login
 */
internal data class Content(
    val isProgress: Boolean,
    val login: String
) : LoginScreenState
