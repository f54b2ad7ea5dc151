package ru.evtatia.sdk.auth.router

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** Route arguments' JSON; its class key is not "type", which [ru.evtatia.sdk.auth.api.model.ErrorOther] holds. */
private val routeJson = Json { classDiscriminator = "#class" }

/** A route argument of a serializable type that navigation has no type for: it travels as JSON text. */
class JsonNavType<T : Any>(private val serializer: KSerializer<T>, isNullable: Boolean) : NavType<T?>(isNullable) {
    override fun get(bundle: Bundle, key: String): T? = bundle.getString(key)?.let { parseValue(it) }

    override fun parseValue(value: String): T? = if (isNullableAllowed && value == "null") null else routeJson.decodeFromString(serializer, value)

    override fun put(bundle: Bundle, key: String, value: T?) = bundle.putString(key, value?.let { routeJson.encodeToString(serializer, it) })

    override fun serializeAsValue(value: T?): String = Uri.encode(value?.let { routeJson.encodeToString(serializer, it) } ?: "null")
}
