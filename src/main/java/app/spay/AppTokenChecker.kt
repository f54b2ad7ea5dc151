/*
 * Reports whether an app token exists, using a token store and use case taken from an
 * SdkComponentHolder that is built once and shared by every AppTokenChecker through the companion
 * object.
 */
package app.spay

import android.content.Context
import spay.sdk.SPaySdkApp

internal class AppTokenChecker(context: Context) {

    private lateinit var tokenStore : TokenStore
    private lateinit var getAppTokenUseCase : AppTokenUseCase

    init {
        synchronized(this) {
            // The holder is built only when both sdkComponent and composeRuntimeRegistry are
            // non-null; otherwise instance stays null and the !! below throws.
            if (instance == null) {
                instance = SPaySdkApp.instance.sdkComponent
                    ?.let { appComponent -> SpayDigestHelper.composeRuntimeRegistry
                        ?.let { sdkComponent -> SdkComponentHolder(appComponent, sdkComponent, context) }
                    }
            }
            val holder = instance!!
            tokenStore = holder.tokenStore.get()
            getAppTokenUseCase = holder.appTokenUseCase.get()
        }
    }

    suspend fun hasAppToken(): Boolean = getAppTokenUseCase.check() != null

    companion object {
        // Shared dependency holder, created by the first instance.
        @Volatile
        private var instance: SdkComponentHolder? = null
    }

}
