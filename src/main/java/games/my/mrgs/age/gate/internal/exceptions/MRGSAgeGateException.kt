/*
 * Exception pairing an integer code with a message that may be null.
 */
package games.my.mrgs.age.gate.internal.exceptions

internal class MRGSAgeGateException(val code: Int, message: String?) : Exception(message)
