package ru.evtatia.sdk.auth.phone.enter.presentation

import android.support.v4.media.session.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/** The design tokens as the phone screen reads them from the composer: its spacings, text styles and colours. */
internal class Spacings(val spaceXS: Dp, val spaceM: Dp, val spaceL: Dp)

internal class TextStyles(val title: TextStyle, val body: TextStyle, val caption: TextStyle)

internal class Colors(val text: Text, val theme: Theme) {
    class Text(val secondary: androidx.compose.ui.graphics.Color)
    class Tint(val accent: androidx.compose.ui.graphics.Color)
    class Theme(val tint: Tint)
}

internal fun a_2.x(composer: Composer) = x().let { Spacings(it.c, it.e, it.f) }

internal fun a_2.B(composer: Composer) = B().let { TextStyles(it.f, it.k, it.k) }

internal fun a_2.w(composer: Composer) = w().let { Colors(Colors.Text(it.a.b), Colors.Theme(Colors.Tint(it.c.h.g))) }

/** The country's calling code as the number field shows it before the number, e.g. "+7". */
internal val ru.evtatia.sdk.auth.api.model.CountryCallingCode.phonePrefix: String get() = "+" + callingCode.trimStart('+')
