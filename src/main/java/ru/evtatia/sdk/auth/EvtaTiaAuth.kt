package ru.evtatia.sdk.auth

import android.content.Context
import android.content.Intent

/**
 * The sign-in SDK's front door: the host app gets an Intent for the sign-in screens from [auth],
 * starts it for a result and reads the outcome from the returned Intent.
 */
object EvtaTiaAuth {

    const val EXTRA_CONFIG = "ru.evtatia.sdk.auth.CONFIG"

    /** Extras of a successful result: the access token that the server issued and the process it ended. */
    const val EXTRA_ACCESS_TOKEN = "ru.evtatia.sdk.auth.ACCESS_TOKEN"
    const val EXTRA_PROCESS_TYPE = "ru.evtatia.sdk.auth.PROCESS_TYPE"

    /** The QR code's process id of a QR-code sign-in: its screens start at the sign-in's info instead of the login. */
    const val EXTRA_QR_AUTH_INFO = "ru.evtatia.sdk.auth.QR_AUTH_INFO"

    @JvmStatic
    fun auth(context: Context, config: Config): Intent =
        Intent(context, AuthEntryActivity::class.java).putExtra(EXTRA_CONFIG, config)

    /** The QR-code sign-in: this signed-in device confirms the sign-in that another device's QR code [authInfo] asks for. */
    @JvmStatic
    fun qrAuth(context: Context, config: Config, authInfo: String): Intent =
        auth(context, config).putExtra(EXTRA_QR_AUTH_INFO, authInfo)
}
