/*
 * Pairs a lower and an upper value of independent types, with equality, hashing and printing based
 * on both values.
 */
package app.approximation

class ApproximationBounds<T, V>(
    val lower: T,
    val upper: V
) {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ApproximationBounds<*, *> -> false
        lower != other.lower -> false
        upper != other.upper -> false
        else -> true
    }

    override fun hashCode(): Int {
        // Null parts hash as 0, so a null lower and an upper hashing to 5 give 31*0+5 = 5.
        var result = lower?.hashCode() ?: 0
        result = 31 * result + (upper?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApproximationBounds(lower=$lower, upper=$upper)"
    }
}
