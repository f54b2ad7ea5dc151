/*
 * Builds a suspend block that resets and then releases a media player, ignoring any throwable from
 * either step, so a failed reset still lets the release run.
 */
package io.bidmachine.rendering.internal.adform.video.player.media

import android.media.MediaPlayer
import com.safedk.android.internal.partials.BidMachineVideoBridge
import kotlinx.coroutines.CoroutineScope

internal fun releaseMediaPlayer(player: MediaPlayer): suspend CoroutineScope.() -> Unit = {
    // Failures while tearing the player down are ignored
    try {
        player.reset()
    } catch (e: Throwable) {
    }
    try {
        BidMachineVideoBridge.MediaPlayerRelease(player)
    } catch (e: Throwable) {
    }
}
