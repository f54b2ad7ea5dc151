/*
 * The kinds of two-factor channel a session can use; SessionSms parcels these by name.
 */
package ru.evtatia.sdk.two_fa.domain

enum class SessionType {
    SMS,
    EMAIL,
    PUSH_APP,
    PUSH_CODE,
    PHONE_CALL,
    UNKNOWN_ENUM
}
