/*
 * Result carrying an exception description, printed as Exception(...) instead of the class name.
 */
package app.spay

data class ExceptionEvent(
    val description: String,
) : ResultBase() {
    override fun toString(): String {
        return "Exception(description=$description)"
    }
}
