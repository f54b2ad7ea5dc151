/*
 * Marks failures reported by the age-range provider, carrying its numeric code.
 */
package games.my.mrgs.age.gate.internal.exceptions

internal class AgeRangeApiException(code: Int, message: String) : ApiException(code, message)
