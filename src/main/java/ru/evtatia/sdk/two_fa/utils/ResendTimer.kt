package ru.evtatia.sdk.two_fa.utils

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.delay

/**
 * The resend action of a code screen: while [secondsLeft] counts down it shows [timerTextResId]
 * with the seconds and is disabled; then [actionTextResId], enabled when [isEnabled].
 */
@Composable
fun ResendTimer(
    modifier: Modifier,
    actionTextResId: Int,
    timerTextResId: Int,
    secondsLeft: Int,
    isEnabled: Boolean,
    onResendClick: () -> Unit,
) {
    var left by remember(secondsLeft) { mutableIntStateOf(secondsLeft) }
    LaunchedEffect(secondsLeft) {
        while (left > 0) {
            delay(1000)
            left--
        }
    }
    TextButton(onClick = onResendClick, modifier = modifier, enabled = isEnabled && left <= 0) {
        Text(if (left > 0) stringResource(timerTextResId, left) else stringResource(actionTextResId))
    }
}

/** Whole seconds from now until [time], 0 when it has passed. */
fun secondsUntil(time: org.threeten.bp.LocalDateTime): Int =
    org.threeten.bp.Duration.between(org.threeten.bp.LocalDateTime.now(), time).seconds.coerceAtLeast(0).toInt()
