package ru.evtatia.sdk.auth.socialAccounts.esia

import android.net.Uri

/**
 * Flow marker that indicates that some deeplink has been received.
 */
internal data class DeeplinkReceived(val data: Uri) : EsiaMarker
