/*
 * Base exception carrying a numeric code with its message, open for subclassing.
 */
package games.my.mrgs.age.gate.internal.exceptions

internal open class ApiException(val code: Int, message: String) : Exception(message)
