package io.bidmachine.internal

/**
 * The BidMachine id for vendors (BMIFV) once read, and the session count it was last given.
 */
class BmifvState {

    @Volatile
    var bmifv: String? = null

    /** The preferences file the id is kept in (the default preferences when null). */
    val storage: String? = null

    var lastTtlSessions: Int = 0
}
