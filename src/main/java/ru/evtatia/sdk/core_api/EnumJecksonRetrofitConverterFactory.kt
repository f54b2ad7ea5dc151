package ru.evtatia.sdk.core_api

import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit

/** Пишет enum в параметры запроса так же, как Jackson пишет его в тело. */
class EnumJecksonRetrofitConverterFactory : Converter.Factory() {
    override fun stringConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, String>? =
        if (type is Class<*> && type.isEnum) Converter<Enum<*>, String> { a(this, it) } else null

    companion object {
        @JvmStatic
        fun a(factory: EnumJecksonRetrofitConverterFactory, value: Enum<*>): String =
            Serializer.jacksonObjectMapper.writeValueAsString(value).trim('"')
    }
}
