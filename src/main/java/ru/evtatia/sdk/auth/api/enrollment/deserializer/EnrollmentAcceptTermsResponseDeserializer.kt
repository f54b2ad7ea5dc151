/*
 * Gson deserializer that picks the concrete accept-terms response by the payload's shape: an
 * object with an error key becomes the error response, and anything else becomes the success
 * response.
 */
package ru.evtatia.sdk.auth.api.enrollment.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentAcceptTermsErrorResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentAcceptTermsResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentAcceptTermsSuccessResponse

internal class EnrollmentAcceptTermsResponseDeserializer :
    JsonDeserializer<EnrollmentAcceptTermsResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): EnrollmentAcceptTermsResponse {

        // Inside with(context), deserialize calls the context's method, handing the named concrete
        // class back to Gson.
        return with(context) {
            when {
                // asJsonObject throws if the payload is not a JSON object, such as an array or
                // null.
                json.asJsonObject
                    .has("error") -> {
                    deserialize(
                        json,
                        EnrollmentAcceptTermsErrorResponse::class.java,
                    )
                }
                else -> {
                    deserialize(
                        json,
                        EnrollmentAcceptTermsSuccessResponse::class.java,
                    )
                }
            }
        }
    }
}
