package app.spay

import okhttp3.Response

class ErrorResponseLambda(
    private val response: Response
) : () -> EmptyScreenState {
    /**
     * The result never depends on the response's contents.
     */
    override fun invoke(): EmptyScreenState {
        // The message and the error code header are read but not passed on.
        response.message
        response.headers["x-elk-error-code"]
        return EmptyScreenState()
    }
}
