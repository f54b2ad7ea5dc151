/*
 * Pay state that starts SDK authentication; both the SID auth result and the method may be null.
 */
package npi.spay

import spay.sdk.domain.model.request.SdkAuthRequestBody

data class StartSdkAuth(
    val sidAuthResultModel: SidAuthResult?,
    val authMethod: SdkAuthRequestBody.AuthMethod?
): BasePayState()
