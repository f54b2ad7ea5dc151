package io.bidmachine

import io.bidmachine.internal.IabParams
import io.bidmachine.internal.PermissionSet
import io.bidmachine.internal.PrivacyData

/**
 * The data restrictions that a request is built under.
 */
class DataRestrictionsImpl(
    val permissions: PermissionSet,
    val privacyData: PrivacyData,
    val iabParams: IabParams,
)
