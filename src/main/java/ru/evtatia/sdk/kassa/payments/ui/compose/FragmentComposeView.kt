/*
 * Supplies the light or dark Material theme for the payment screens and checks a Context for night
 * mode.
 */
@file:JvmName("FragmentComposeViewKt")

package ru.evtatia.sdk.kassa.payments.ui.compose

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * Infix and binds tighter than ==, so the night bits are masked out first. Both UI_MODE_NIGHT_NO
 * and UI_MODE_NIGHT_UNDEFINED give false.
 */
fun isUiModeDark(context: Context): Boolean =
    context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/** The payment screens' theme: light or dark as the system is, unless [darkTheme] says. */
@Composable
fun MoneyPaymentComposeContent(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // Only the default Material palettes are used. The Surface gives the content the theme's
    // background and content colours.
    MaterialTheme(colors = if (darkTheme) darkColors() else lightColors()) {
        Surface(content = content)
    }
}
