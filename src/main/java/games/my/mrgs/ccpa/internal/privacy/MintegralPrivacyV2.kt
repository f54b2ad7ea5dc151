/*
 * Sets the Mintegral SDK's do-not-track flag on or off through its singleton, and reports each
 * attempt's success or failure through the parent class's logging hooks.
 */
package games.my.mrgs.ccpa.internal.privacy

import android.content.Context

import com.mbridge.msdk.out.MBridgeSDKFactory

internal class MintegralPrivacyV2(context: Context) : PrivacyLibrary(context) {

    /**
     * The SDK factory's class name serves as the library name.
     */
    override fun getLibraryName(): String = MBridgeSDKFactory::class.java.name

    override fun preventShareData() {
        try {
            // Passing true turns do-not-track on; the false given to the log call marks this as
            // the sharing-denied direction.
            MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(context, true)
            logSuccessCall(false)
        } catch (e: Throwable) {
            // Catching Throwable also covers Errors, so no SDK failure reaches the caller.
            logFailedCall(false, e)
        }
    }

    override fun allowShareData() {
        try {
            MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(context, false)
            logSuccessCall(true)
        } catch (e: Throwable) {
            logFailedCall(true, e)
        }
    }
}
