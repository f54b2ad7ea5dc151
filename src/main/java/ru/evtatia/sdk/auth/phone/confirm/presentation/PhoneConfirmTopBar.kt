/*
 * Draws the phone confirmation step's top app bar: a Material TopAppBar with an empty title, a
 * back arrow that calls onBack, and a white background. Its elevation follows the caller's
 * isScrolled flag.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.auth.Config

/** The phone step's top bar: back; its shadow shows once the content is scrolled. */
@Composable
internal fun PhoneConfirmTopBar(
    onBack: () -> Unit,
    isScrolled: Boolean,
    productType: Config.ProductType?,
    state: PhoneConfirmComposableState,
    onHelp: () -> Unit
) {
    // The elevation is 4.dp while isScrolled is true and 0.dp otherwise, so the bar lies flat over
    // content that has not been scrolled.
    TopAppBar(
        title = {},
        navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = "Back") } },
        backgroundColor = Color.White,
        elevation = if (isScrolled) 4.dp else 0.dp
    )
}
