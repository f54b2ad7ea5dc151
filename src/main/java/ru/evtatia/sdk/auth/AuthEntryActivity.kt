package ru.evtatia.sdk.auth

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.IntentCompat
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthNavHost

/**
 * Hosts the sign-in screens that [EvtaTiaAuth.auth] opens: [n] holds the caller's [Config], the
 * content is the sign-in navigation that starts at the loading screen (a QR-code sign-in's at its info). Without a config there is
 * nothing to sign in to, and the activity ends cancelled.
 */
class AuthEntryActivity : ComponentActivity() {

    @JvmField
    val n: MutableState<Config?> = mutableStateOf(null)

    @JvmField
    val resultData = ResultData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = IntentCompat.getParcelableExtra(intent, EvtaTiaAuth.EXTRA_CONFIG, Config::class.java)
        if (config == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        n.value = config
        val qrAuthInfo = intent.getStringExtra(EvtaTiaAuth.EXTRA_QR_AUTH_INFO)
        setContent { if (qrAuthInfo != null) QrAuthNavHost(this, config, qrAuthInfo) else AuthNavHost(this, config) }
    }
}
