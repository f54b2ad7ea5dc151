/*
 * Push-code session data: its two timestamps, the expected code length and the number of attempts
 * left.
 */
package ru.evtatia.sdk.two_fa.domain

import org.threeten.bp.LocalDateTime

internal data class SessionPushCode(
    override val type: SessionType,
    override val validUntil: LocalDateTime,
    override val nextAvailableFrom: LocalDateTime,
    val codeLength: Int,
    val attemptsLeft: Int
) : Session()
