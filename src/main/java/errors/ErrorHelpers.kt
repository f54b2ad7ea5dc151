package errors

object ErrorHelpers {
    /** Fails the way a generated view binding does when a required view is missing. */
    @JvmStatic
    fun fail(message: String): Nothing = throw NullPointerException(message)
}
