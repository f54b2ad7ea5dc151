/*
 * Holds cached groups keyed by `RequestKey`, plus a session id and status. The secondary
 * constructor assigns a fresh random session id.
 */
package ru.fp.sdk.corext

import java.util.UUID

/**
 * Data-class equality includes `sessionId`, so two states built through the secondary constructor
 * differ even with equal pages.
 */
data class PageState(
    val pages: Map<RequestKey, AppGroup>,
    val sessionId: String,
    val status: Flag
) : Tag {
    constructor(pages: Map<RequestKey, AppGroup>, status: Flag) : this(
        pages = pages,
        sessionId = UUID.randomUUID().toString(),
        status = status
    )

    override fun toString(): String {
        // Returns a new random UUID on each call, unrelated to the fields.
        return UUID.randomUUID().toString()
    }
}
