/*
 * Rounds only the top two corners of the receiver by clipping it to a shape sized from the theme's
 * corner radius. It reads a composition local, so it must be called during composition.
 */
package ru.evtatia.sdk.kassa.payments.utils.compose

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import theme.LocalAppDimens

@Composable
fun Modifier.roundBottomSheetCorners(): Modifier {
    // The bottom corners are zero so the sheet's lower edge stays square against the screen edge.
    val clippedShape = RoundedCornerShape(
        topStart = CornerSize(LocalAppDimens.current.cornerRadius.dp),
        topEnd = CornerSize(LocalAppDimens.current.cornerRadius.dp),
        bottomStart = CornerSize(0.dp),
        bottomEnd = CornerSize(0.dp),
    )

    return clip(clippedShape)
}
