/*
 * Wraps a DisplayManager as a suspend callable returning its current displays.
 */
package ru.fp.sdk.corext

import android.hardware.display.DisplayManager
import kotlinx.coroutines.CoroutineScope

class DisplayQueryLambda(val displayManager: DisplayManager) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) = displayManager.displays
}
