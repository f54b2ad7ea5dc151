/*
 * Builds one shared Jackson mapper for the SDK: it adds Kotlin support and any modules found on
 * the classpath, tolerates unknown enum values and unknown properties, and installs the
 * threeten-bp LocalDateTime converters; RuleViolationErrorResponse.ruleTo uses it to convert rule
 * nodes.
 */
package ru.evtatia.sdk.core_api

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.module.kotlin.KotlinModule
import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.core_api.deserializer.LocalDateTimeDeserializer
import ru.evtatia.sdk.core_api.deserializer.LocalDateTimeSerializer

/**
 * [ObjectMapper], предназначенный для сериализации/десериализации объектов.
 */
internal object Serializer {

    /**
     * [ObjectMapper], предназначенный для сериализации/десериализации объектов.
     */
    @JvmStatic
    val jacksonObjectMapper: ObjectMapper = ObjectMapper().apply {
        registerModule(KotlinModule.Builder().build())
        findAndRegisterModules()
        // An unrecognised enum name maps to the enum's default-annotated constant instead of
        // failing.
        enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE)
        // Extra JSON fields are ignored, so new response fields do not break parsing.
        disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
        registerModule(SimpleModule().apply {
            addSerializer(LocalDateTimeSerializer())
            addDeserializer(LocalDateTime::class.java, LocalDateTimeDeserializer())
        })
    }
}
