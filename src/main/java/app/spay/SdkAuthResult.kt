/*
 * A loading state that carries the SDK auth response body.
 */
package app.spay

import spay.sdk.domain.model.response.SdkAuthResponseBody

data class SdkAuthResult(val sdkAuthResponseBody: SdkAuthResponseBody) : LoadingState()
