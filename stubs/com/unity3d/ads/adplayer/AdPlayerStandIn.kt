// Stand-in for the Unity Ads SDK's fullscreen ad player (an ad network core, not rebuilt): the
// player's scope, its display messages, the display activity and the show options.
package com.unity3d.ads.adplayer

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

interface AdPlayer {
    val scope: CoroutineScope
}

class AndroidShowOptions(val unityAdsShowOptions: Map<String, Any>? = null)

sealed class DisplayMessage(val opportunityId: String) {
    class VisibilityChanged(opportunityId: String, val isVisible: Boolean) : DisplayMessage(opportunityId)
    class DisplayReady(opportunityId: String) : DisplayMessage(opportunityId)
}

class AndroidFullscreenWebViewAdPlayer {
    companion object {
        /** What the fullscreen displays report, seen by every player. */
        val displayMessages = MutableSharedFlow<DisplayMessage>(extraBufferCapacity = 16)
    }
}

/** The activity that shows a fullscreen ad; here it only reports that it is ready. */
class FullScreenWebViewDisplay : Activity() {
    override fun onResume() {
        super.onResume()
        intent.getStringExtra("opportunityId")?.let {
            AndroidFullscreenWebViewAdPlayer.displayMessages.tryEmit(DisplayMessage.DisplayReady(it))
        }
    }
}
