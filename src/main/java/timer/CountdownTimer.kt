/*
 * Shows a resend link gated by a deadline. The seconds left are kept in Compose state, and a
 * launched effect refreshes them once a second until they reach zero; the text then turns into the
 * clickable action.
 */
package timer

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.delay
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime

/**
 * A resend action behind a timer: until [nextAvailableFrom] it shows [timerTextRes] with the seconds
 * left, then [actionTextRes], which runs [onClick] while enabled.
 */
@Composable
fun showCountdownTimer(
    actionTextRes: Int,
    timerTextRes: Int,
    nextAvailableFrom: OffsetDateTime,
    modifier: Modifier = Modifier,
    nextEnabled: Boolean = true,
    enabled: Boolean = nextEnabled,
    onClick: () -> Unit,
) {
    // Recomputed from the clock rather than decremented, so a late tick cannot drift; a deadline
    // in the past gives 0, and 3.4 s left reads as 3.
    fun secondsLeft() = Duration.between(OffsetDateTime.now(), nextAvailableFrom).seconds.coerceAtLeast(0)
    // Keyed on nextAvailableFrom, so a new deadline resets the count and restarts the effect
    // below.
    var left by remember(nextAvailableFrom) { mutableLongStateOf(secondsLeft()) }
    LaunchedEffect(nextAvailableFrom) {
        while (left > 0) {
            delay(1_000)
            left = secondsLeft()
        }
    }
    if (left > 0) {
        Text(stringResource(timerTextRes, left), modifier)
    } else {
        Text(stringResource(actionTextRes), modifier.clickable(enabled = enabled, onClick = onClick))
    }
}
