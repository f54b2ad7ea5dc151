/*
 * On the success state, sets RESULT_OK on the hosting activity and finishes it.
 */
package ru.evtatia.sdk.auth.qrAuth.success.presentation

import android.app.Activity
import ru.evtatia.sdk.auth.qrAuth.success.QrSuccessState

internal class SuccessResultFinisher(
    private val activity: Activity?
) {
    suspend operator fun invoke(state: QrSuccessState) {
        when (state) {
            // With a null activity nothing happens, since the safe call skips both steps.
            QrSuccessState.Success -> activity?.apply {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
