/*
 * Represents a version as an integer sequence: the first three numbers become major, minor and
 * patch, each -1 when missing, and any numbers after them become extra. isAtLeast compares only
 * the first three numbers. equals requires the same concrete subclass and equal major, minor,
 * patch and extra.
 */
package metadata

import fingerprint.collect.PipelineFunctions

abstract class BinaryVersion(vararg val numbers: Int) {
    val major: Int = numbers.getOrNull(0) ?: -1
    val minor: Int = numbers.getOrNull(1) ?: -1
    val patch: Int = numbers.getOrNull(2) ?: -1
    val extra: List<Int>

    init {
        extra = if (numbers.size > 3) {
            // Sequences longer than 1024 numbers are handed to throwIllegalArgument. For (1, 2, 3,
            // 4), extra is [4].
            if (numbers.size > 1024) {
                PipelineFunctions.throwIllegalArgument("BinaryVersion with length more than 1024 are not supported. Provided length ${numbers.size}.")
            }
            numbers.drop(3)
        } else {
            emptyList()
        }
    }

    override fun toString(): String {
        val number = ArrayList<Int>()
        
        for (it in numbers) {
            // Printing stops at the first -1. So (1, -1, 3) prints "1", and an empty array or one
            // starting with -1 prints "unknown".
            if (it == -1) break
            number.add(it)
        }

        return if (number.isEmpty()) "unknown" else number.joinToString(".")
    }

    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        if(this.major > major) return true
        if(this.major < major) return false
        if(this.minor > minor) return true
        if(this.minor < minor) return false
        // The numbers are compared in order and the first difference decides. For example, this
        // version 1.4.0 against (1, 3, 9) returns true at the minor step.
        return this.patch >= patch
    }

    override fun equals(other: Any?) = other !== null
            && this::class.java == other::class.java
            && major == (other as BinaryVersion).major
            && minor == other.minor
            && patch == other.patch
            && extra == other.extra

    override fun hashCode(): Int {
        // `result += 31 * result + x` works out to 32 * result + x. It hashes the same fields that
        // equals compares, so it stays consistent with equals.
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extra.hashCode()
        return result
    }
}
