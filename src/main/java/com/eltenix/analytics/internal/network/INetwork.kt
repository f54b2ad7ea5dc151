package com.eltenix.analytics.internal.network

import com.eltenix.analytics.internal.backend.repository.contentbuilder.IRequestContent

internal interface INetwork {
    fun post(url: String): IRequestBuilder
}

internal interface IRequestBuilder {
    fun setQueryParam(key: String, value: String)
    fun setContent(content: IRequestContent)
    fun setRequestIdentifier(identifier: String)
    fun build(): IRequest
}

internal interface IRequest {
    fun send(): Response
}

/** What one request gave: the body of a success, an error status, or a failure to talk to the host. */
internal sealed class Response {
    class ResponseResult(val result: String) : Response()
    class ResponseError(val responseCode: Int, val responseMessage: String?) : Response()
    class ResponseDataReadError(val throwable: Throwable) : Response()
    /** The backend refused the identification for good (403); asking again gives the same. */
    object DoNotRetryIdentification : Response()
}
