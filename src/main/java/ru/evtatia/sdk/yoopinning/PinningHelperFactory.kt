/*
 * Builds a new PinningHelper from the context, credentials URL and debug flag on every call,
 * exposed as a three-argument function.
 */
package ru.evtatia.sdk.yoopinning

import android.content.Context

/**
 * Фабрика для создания PinningHelper
 */
internal object PinningHelperFactory : (Context, String, Boolean) -> PinningHelper {

    override fun invoke(
        context: Context,
        credentialsUrl: String,
        isDebug: Boolean
    ): PinningHelper {
        return PinningHelper(context, credentialsUrl, isDebug)
    }
}
