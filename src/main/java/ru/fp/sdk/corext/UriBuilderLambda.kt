package ru.fp.sdk.corext

import android.net.Uri

/**
 * Builds DeviceTypeUtils.PROVIDER_URI, the settings provider's address, from hidden strings. Left
 * unwritten (hidden strings stay hidden): it throws, so the persisted device type reads as null.
 */
object UriBuilderLambda : () -> Uri {
    override fun invoke(): Uri = throw UnsupportedOperationException("hidden provider address")
}
