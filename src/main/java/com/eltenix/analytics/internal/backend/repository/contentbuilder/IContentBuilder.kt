/*
 * Contracts for turning a JSON body and its Identifiers into request content. The content offers
 * plain and Base64 headers, a data body with its content type and error message, and encrypted or
 * compressed forms of that body.
 */
package com.eltenix.analytics.internal.backend.repository.contentbuilder

import com.eltenix.analytics.internal.backend.Identifiers

internal interface IContentBuilder {
    fun getContent(json: String, ids: Identifiers): IRequestContent
}

internal interface IRequestContent {
    fun getBase64Headers(): Map<String, String>
    fun getContent(): IContentData
    fun getHeader(): Map<String, String>
    fun getPrettyJson(): String
    fun isEmpty(): Boolean
}

internal interface IContentData {
    val data: ByteArray
    val contentType: String
    val exceptionMessage: String?
    fun getEncryptionContent(): IContentData
    fun getCompressedContent(): IContentData
}
