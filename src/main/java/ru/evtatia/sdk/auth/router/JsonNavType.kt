package ru.evtatia.sdk.auth.router

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** A route argument of a serializable type that navigation has no type for: it travels as JSON text. */
class JsonNavType<T : Any>(private val serializer: KSerializer<T>, isNullable: Boolean) : NavType<T?>(isNullable) {
    override fun get(bundle: Bundle, key: String): T? = bundle.getString(key)?.let { parseValue(it) }

    override fun parseValue(value: String): T? = if (isNullableAllowed && value == "null") null else Json.decodeFromString(serializer, value)

    override fun put(bundle: Bundle, key: String, value: T?) = bundle.putString(key, value?.let { Json.encodeToString(serializer, it) })

    override fun serializeAsValue(value: T?): String = Uri.encode(value?.let { Json.encodeToString(serializer, it) } ?: "null")
}
