package fingerprint.collect

import android.content.Intent
import app.spay.SidAuthResult

/**
 * The bank sign-in in progress: the state and nonce sent to the bank app, checked against the
 * ones that come back with its authorisation code.
 */
class HostConfig {
    var state: String? = null
    var nonce: String? = null

    fun parseResult(intent: Intent): SidAuthResult {
        val data = intent.data ?: return SidAuthResult(isSuccess = false)
        val state = data.getQueryParameter("state")
        val nonce = data.getQueryParameter("nonce")
        val code = data.getQueryParameter("code")
        val passed = code != null && state == this.state && (nonce == null || nonce == this.nonce)
        return SidAuthResult(passed, state, nonce, code)
    }
}
