/*
 * Sealed base of accept-terms outcomes, which Gson parses through the deserializer that picks the
 * error or success subclass.
 */
package ru.evtatia.sdk.auth.api.enrollment.method

import com.google.gson.annotations.JsonAdapter as DeserializeWith
import ru.evtatia.sdk.auth.api.enrollment.deserializer.EnrollmentAcceptTermsResponseDeserializer

@DeserializeWith(EnrollmentAcceptTermsResponseDeserializer::class)
internal sealed class EnrollmentAcceptTermsResponse
