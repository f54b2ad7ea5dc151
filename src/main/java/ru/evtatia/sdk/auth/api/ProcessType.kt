package ru.evtatia.sdk.auth.api

import kotlinx.serialization.Serializable

/** The kind of sign-in process that the server runs; it travels in routes and requests by name. */
@Serializable
enum class ProcessType {
    LOGIN,
    REGISTRATION,
    ENROLLMENT,
    PASSWORD_RECOVERY,
    CHANGE_PASSWORD,
    CHANGE_EMAIL,
    CHANGE_PHONE
}
