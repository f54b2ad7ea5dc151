package io.bidmachine.internal

import io.bidmachine.DataRestrictionsImpl

/**
 * What the privacy settings allow in a session: the regulations that apply and the permissions they give.
 */
data class PrivacyRestrictions(
    val sessionId: String?,
    val restrictionLevel: RestrictionLevel,
    val privacyData: PrivacyData,
    val iabParams: IabParams,
    val regulations: List<Regulation>,
    val permissions: PermissionSet,
    val dataRestrictions: DataRestrictionsImpl,
    val sessionScope: SessionScope,
)

data class SessionScope(val sessionId: String?)
