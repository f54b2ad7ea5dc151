/*
 * Chooses the concrete choose-account response subtype by looking at the top-level JSON. An object
 * containing an "error" key becomes the error response, and anything else becomes the success
 * response. Field mapping is handed back to the Gson context, so each subtype's own annotations
 * decide how it is read.
 */
package ru.evtatia.sdk.auth.api.passwordRecovery.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryChooseAccountErrorResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryChooseAccountResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryChooseAccountSuccessResponse

internal class ChooseAccountDeserializer : JsonDeserializer<PasswordRecoveryChooseAccountResponse> {

    override fun deserialize(
        json: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): PasswordRecoveryChooseAccountResponse {
        // asJsonObject throws if the payload is an array, primitive or JSON null, so only object
        // bodies get this far.
        val jsonObject = json.asJsonObject
        return when {
            // Only the key's presence counts, so an explicit "error": null still selects the error
            // subtype.
            jsonObject.has("error") ->
                context.deserialize(json, PasswordRecoveryChooseAccountErrorResponse::class.java)
            else -> context.deserialize(json, PasswordRecoveryChooseAccountSuccessResponse::class.java)
        }
    }
}
