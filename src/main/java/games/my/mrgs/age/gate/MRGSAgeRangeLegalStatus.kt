/*
 * Possible legal statuses reported with a user's age range.
 */
package games.my.mrgs.age.gate

public enum class MRGSAgeRangeLegalStatus {
    VERIFIED,
    SUPERVISED,
    SUPERVISED_APPROVAL_PENDING,
    SUPERVISED_APPROVAL_DENIED,
    UNKNOWN,
    EMPTY;
}
