package io.bidmachine.internal

/**
 * What a regulation lets the SDK do with one category of data, from the least to the most strict.
 */
object Restrictions {

    enum class Permission {
        PASS,
        MASK,
        BLOCK,
    }
}
