/*
 * Screen state that shows an account and the application info, with a flag for whether a token
 * request is under way. States compare field by field.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.ApplicationInfo

internal class ContentState(
    val account: UserAccount,
    val applicationInfo: ApplicationInfo,
    val isIssuingToken: Boolean
) : PresentationMarker {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentState) return false
        if (account != other.account) return false
        if (applicationInfo != other.applicationInfo) return false
        // A state that differs only in isIssuingToken is unequal. Toggling the flag during issuing
        // therefore yields a distinct state.
        if (isIssuingToken != other.isIssuingToken) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the field hashes with multiplier 31, in the same order as equals checks them.
        var result = account.hashCode()
        result = 31 * result + applicationInfo.hashCode()
        result = 31 * result + isIssuingToken.hashCode()
        return result
    }

    override fun toString(): String {
        return "Content(account=$account, applicationInfo=$applicationInfo, isIssuingToken=$isIssuingToken)"
    }
}
