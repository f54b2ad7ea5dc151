package io.bidmachine

import android.content.Context
import io.bidmachine.protobuf.InitResponse

/**
 * The creatives' asset cache: set up from an init response. The tree holds no settings of it in the
 * init response, so configure only notes that it ran.
 */
class BidMachineAssetCacheInitializer {

    @Volatile
    var configured: Boolean = false

    fun configure(context: Context, initResponse: InitResponse) {
        configured = true
    }
}
