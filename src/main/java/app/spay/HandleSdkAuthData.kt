/*
 * Toggle state carrying the SDK auth response body to be handled.
 */
package app.spay

import spay.sdk.domain.model.response.SdkAuthResponseBody

data class HandleSdkAuthData(val sdkAuthResponseBody: SdkAuthResponseBody) : BaseToggleState()
