package ru.evtatia.sdk.two_fa.domain

/**
 * Current session's type.
 */
enum class ActiveSessionType {
    PUSH_CODE,
    PUSH_APP,
    /**
     * Matches neither known session type, so code branching on type must handle it.
     */
    UNKNOWN_ENUM,
    ;
}
