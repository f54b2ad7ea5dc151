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

    @JvmStatic
    fun auth(context: Context, config: Config): Intent =
        Intent(context, AuthEntryActivity::class.java).putExtra(EXTRA_CONFIG, config)
}
