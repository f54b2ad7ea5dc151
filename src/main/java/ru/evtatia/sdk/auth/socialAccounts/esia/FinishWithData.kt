package ru.evtatia.sdk.auth.socialAccounts.esia

import android.net.Uri

/**
 * Flow marker that indicates that a flow should complete its work with [data].
 */
internal data class FinishWithData(val data: Uri) : FeatureErrorFormatter
