package ru.evtatia.sdk.two_fa.domain

import org.threeten.bp.LocalDateTime

/** A started confirmation session. */
abstract class Session {
    abstract val type: SessionType
    abstract val validUntil: LocalDateTime
    abstract val nextAvailableFrom: LocalDateTime
}

/** A session whose code went to [email]. */
data class SessionEmail(
    override val type: SessionType,
    override val validUntil: LocalDateTime,
    override val nextAvailableFrom: LocalDateTime,
    val email: String,
    val codeLength: Int,
    val attemptsLeft: Int
) : Session()

/** A session that is not confirmed with a code here. */
data class SessionOther(
    override val type: SessionType,
    override val validUntil: LocalDateTime,
    override val nextAvailableFrom: LocalDateTime,
) : Session()

abstract class ActiveSession {
    abstract val type: ActiveSessionType
    abstract val authProcessId: String
}

data class Amount(val value: String, val currency: String)
