/*
 * Draws a contact avatar from an image scope: the state read from the scope picks between the
 * scope's own painter and a local placeholder icon. Both branches size the image with the avatar
 * size from LocalTypographySecondary and clip it to the same shape, so the remote image and the
 * placeholder take the same footprint.
 */
package ru.evtatia.sdk.auth.passport.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.u0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.b_2
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.f_2

import com.fasterxml.jackson.annotation.g0_2
import com.jalrorel.game.free.superfarmers.R

import theme.LocalTypographyPrimary
import theme.LocalTypographySecondary

import w.e_2

@Composable
internal fun ContactIconContent(
    imageScope: coil.compose.q_2
) {
    val remoteImage = imageScope.d.t.value
    val shape = e_2.a

    // Only an f_2 value shows the remote painter; every other value falls through to the
    // placeholder branch.
    when (remoteImage) {
        is coil.compose.f_2 -> {
            Image(
                painter = imageScope.d,
                contentDescription = null,
                contentScale = f_2.a,
                modifier = u0_2.i(Modifier, LocalTypographySecondary.current.avatarSize)
                    .clip(shape)
            )
        }

        else -> {
            // Placeholder icon on a filled background while the remote image is not available
            Box(
                modifier = Modifier.background(LocalTypographyPrimary.current.colors.contact.background, RectangleShape),
                contentAlignment = b_2.c
            ) {
                // SrcIn keeps only the drawable's opaque pixels and paints them in the contact
                // tint color. The drawable's own colors are dropped, and the surrounding box,
                // drawn with RectangleShape rather than the clip shape, supplies the fill behind
                // it.
                Image(
                    painter = g0_2.I(R.drawable.ic_contact_l),
                    contentDescription = null,
                    contentScale = f_2.a,
                    modifier = u0_2.i(Modifier, LocalTypographySecondary.current.avatarSize)
                        .clip(shape),
                    colorFilter = BlendModeColorFilter(
                        LocalTypographyPrimary.current.colors.contact.tint,
                        BlendMode.SrcIn
                    )
                )
            }
        }
    }
}
