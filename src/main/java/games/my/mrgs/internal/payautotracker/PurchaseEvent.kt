package games.my.mrgs.internal.payautotracker

import games.my.mrgs.internal.payautotracker.google.UnsentReceipt

/** One receipt with its products and the device, app and user fields sent to validate it. */
internal class PurchaseEvent(
    val products: List<Any>,
    val receipt: UnsentReceipt,
    init: PurchaseEvent.() -> Unit,
) {
    var appsflyerId: String? = null
    var deviceId: String? = null
    var country: String? = null
    var idfa: String? = null
    var idfv: String? = null
    var appVersion: String? = null
    var appBuild: String? = null
    var installerSource: String? = null
    var userId: String? = null

    init {
        init()
    }
}

/** The server's answer to a validation: its "response" object, or the error. */
internal class PurchaseResult(val response: org.json.JSONObject?, val error: games.my.mrgs.MRGSError?) {
    val json get() = response
}
