/*
 * Plays the failure-payment sound through the fragment's context when passed true.
 */
package app.spay

import android.media.MediaPlayer

import com.jalrorel.game.free.superfarmers.R

class FailureSoundLambda(
    private val fragment: SpayFragment
) {

    suspend operator fun invoke(shouldPlaySound: Any?) {
        // Any non-Boolean argument, null included, makes this cast throw.
        if (shouldPlaySound as Boolean) {
            MediaPlayer.create(
                fragment.requireContext(),
                R.raw.spay_failure_payment_sound
            ).start()
        }
    }
}
