package ru.evtatia.sdk.auth.api.enrollment.deserializer

import app.delegate.TaggedDelegate
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentAcceptTermsErrorResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentAcceptTermsResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentAcceptTermsSuccessResponse
import ru.evtatia.sdk.kassa.payments.api.JsonObjectReader

internal class EnrollmentAcceptTermsResponseDeserializer :
    JsonDeserializer<EnrollmentAcceptTermsResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): EnrollmentAcceptTermsResponse {

        // Throws ClassCastException unless the context is a TaggedDelegate. The fromJson calls
        // below come from it.
        return with(context as TaggedDelegate) {
            when {
                // Only the presence of an "error" key picks the subtype, whatever its value. Every
                // other body goes to the success type.
                JsonObjectReader.parse(json, typeOfT, context).members
                    .containsKey("error") -> {
                    fromJson(
                        json,
                        EnrollmentAcceptTermsErrorResponse::class.java,
                    )
                }
                else -> {
                    fromJson(
                        json,
                        EnrollmentAcceptTermsSuccessResponse::class.java,
                    )
                }
            }
        }
    }
}
