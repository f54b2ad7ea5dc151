package ru.evtatia.sdk.two_fa.api

/**
 * Type of the process being confirmed.
 */
enum class ProcessType {
    /**
     * This is the only process type the enum can express.
     */
    REGISTRATION
}
