/*
 * Retrofit asks this factory about each service method's return type; it claims only ApiResponse
 * types and builds an ApiResponseResultCallAdapter from the raw classes of up to three type
 * arguments, reading the raw HTTP body as ResponseBody.
 */
package ru.evtatia.sdk.core_api.calladapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.CallAdapter
import retrofit2.Retrofit
import ru.evtatia.sdk.core_api.ApiResponse

/**
 * [CallAdapter.Factory], преобразующий [Call] к [ApiResponse].
 */
object ApiResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next registered factory.
        if (getRawType(returnType) != ApiResponse::class.java) {
            return null
        }
        if (returnType is ParameterizedType) {
            val bodyType: Type = getParameterUpperBound(0, returnType)
            // ApiResponse<T> as written has the body type only; the others are then Any.
            val count = returnType.actualTypeArguments.size
            // Example: ApiResponse<User> gives count 1, so both redirect classes fall back to Any.
            val redirectContext = if (count > 1) getRawType(getParameterUpperBound(1, returnType)) else Any::class.java
            val redirectBody = if (count > 2) getRawType(getParameterUpperBound(2, returnType)) else Any::class.java
            return ApiResponseResultCallAdapter(
                ResponseBody::class.java,
                getRawType(bodyType),
                redirectContext,
                redirectBody
            )
        }
        // A raw ApiResponse with no type arguments ends here with IllegalStateException.
        error("Return type must be a parameterized type.")
    }
}
