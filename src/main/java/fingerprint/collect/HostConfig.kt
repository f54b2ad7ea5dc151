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

    /** The game-services SDK's server hosts (MRGServiceImpl.hostConfig), set by MRGService.setHost. */
    @JvmField var host: String = ""
    @JvmField var apiHost: String = ""

    constructor()

    /** The game-services SDK's config; the kind is not used. */
    constructor(@Suppress("UNUSED_PARAMETER") kind: Int)

    fun getHost(): String = host

    /** Plain http: ServerRequest switches to https itself when a request asks for SECURE. */
    fun getBaseUrl(): String = "http://$host"

    fun hostUrl(): String = getBaseUrl()

    fun apiUrl(): String = "http://" + if (apiHost.endsWith("/")) apiHost else "$apiHost/"

    fun parseResult(intent: Intent): SidAuthResult {
        val data = intent.data ?: return SidAuthResult(isSuccess = false)
        val state = data.getQueryParameter("state")
        val nonce = data.getQueryParameter("nonce")
        val code = data.getQueryParameter("code")
        val passed = code != null && state == this.state && (nonce == null || nonce == this.nonce)
        return SidAuthResult(passed, state, nonce, code)
    }
}
