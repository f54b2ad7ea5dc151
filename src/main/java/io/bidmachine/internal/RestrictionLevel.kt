package io.bidmachine.internal

/**
 * How strictly the regulations restrict the data, as the init response sets it; intValue is what
 * is stored under "restriction_mode".
 */
enum class RestrictionLevel(@JvmField val intValue: Int) {
    STRICT(0),
    MODERATE(1),
    OPEN(2);

    fun code(): Int = intValue
}

typealias RestrictionMode = RestrictionLevel
