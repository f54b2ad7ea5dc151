/*
 * Turns a JSON payload and the user's Identifiers into an IRequestContent. getContent flattens the
 * identifiers into a header map through putHeaders, then passes the unchanged JSON, that map and
 * the injected compressor to RequestContent, which does the byte-level work later. The header
 * names declared here must match the encodingKeys list in RequestContent, because that list
 * decides which values are sent Base64-encoded.
 */
package com.eltenix.analytics.internal.backend.repository.contentbuilder

import com.eltenix.analytics.internal.backend.Identifiers
import com.eltenix.analytics.internal.datacompression.IDataCompressor

/**
 * The compressor is not used here. It is passed through to each RequestContent, which compresses
 * the payload when its content is requested.
 */
internal class ContentBuilder(private var dataCompressor: IDataCompressor) : IContentBuilder {

    companion object {

        const val KEY_DEVICE_ID = "DeviceId"
        const val KEY_PREVIOUS_DEVICE_ID = "PreviousDeviceId"

        const val KEY_USER_ID = "UserId"
        const val KEY_PREVIOUS_USER_ID = "PreviousUserId"

        private const val KEY_BACKEND_DEVICE_ID = "EltenixId"
        private const val KEY_BACKEND_CROSS_PLATFORM_ID = "CrossPlatformEltenixId"
        private const val KEY_ID_TIMESTAMP = "EltenixIdTimestamp"

        const val KEY_PLATFORM_KEY = "PlatformKey"

        private const val encoding = "X-Id-Encoding"
    }

    /**
     * Takes [Identifiers] and puts them in format Map<TitleHeader, IdentifierData>
     *
     * @param ids Identifiers being passed
     * @return Map<String, String> of identifiers
     */
    private fun putHeaders(ids: Identifiers): Map<String, String> {
        // DeviceId is always written. Every other identifier is added only when it is non-null, so
        // an absent id leaves no key rather than an empty value.
        val header = mutableMapOf<String, String>()
        val deviceId = ids.deviceId
        header[KEY_DEVICE_ID] = deviceId
        val deviceIdPrevious = ids.previousDeviceId
        if (deviceIdPrevious != null) {
            header[KEY_PREVIOUS_DEVICE_ID] = deviceIdPrevious
        }

        val userId = ids.userId
        if (userId != null) {
            header[KEY_USER_ID] = userId
        }
        val userIdPrevious = ids.previousUserId
        if (userIdPrevious != null) {
            header[KEY_PREVIOUS_USER_ID] = userIdPrevious
        }

        val backendDeviceId = ids.eltenixId
        if (backendDeviceId != null) {
            header[KEY_BACKEND_DEVICE_ID] = backendDeviceId.toString()
        }

        val backendCrossPlatformId = ids.crossPlatformEltenixId
        if (backendCrossPlatformId != null) {
            header[KEY_BACKEND_CROSS_PLATFORM_ID] = backendCrossPlatformId.toString()
        }

        val eltenixIdTimestamp = ids.eltenixIdTimestamp
        if (eltenixIdTimestamp != null) {
            header[KEY_ID_TIMESTAMP] = eltenixIdTimestamp.toString()
        }

        val platformKey = ids.platformKey
        if (platformKey != null) {
            header[KEY_PLATFORM_KEY] = platformKey.toString()
        }

        // This marks the id headers as Base64. The actual encoding of DeviceId, PreviousDeviceId,
        // UserId, PreviousUserId and PlatformKey happens later in RequestContent.getBase64Headers,
        // while EltenixId, CrossPlatformEltenixId and the timestamp keep their toString form.
        header[encoding] = "base64"

        return header
    }

    /**
     * Generates IRequestContent from json payload and identifiers
     *
     * @param json String json payload
     * @param ids [Identifiers] Identifiers of user
     *
     * @return [IRequestContent]
     */
    override fun getContent(json: String, ids: Identifiers): IRequestContent {
        val header = putHeaders(ids)
        return RequestContent(json, header, dataCompressor)
    }
}
