/*
 * Fallback request that Jackson builds when "type" names no known subclass.
 */
package ru.evtatia.sdk.auth.api.registrationV2.api.model

import com.fasterxml.jackson.annotation.JsonProperty

data class RegistrationRequestBaseDefaultType(
    @JsonProperty("type")
    override val type: RegistrationRequestBase.Type
) : RegistrationRequestBase()
