package components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A secondary action: a text-only button titled [title]. */
@Composable
fun ActionButton(modifier: Modifier = Modifier, title: String, onClick: () -> Unit) {
    TextButton(onClick, modifier) { Text(title) }
}

/** The screen's main action titled [title]: a progress wheel while [isProgress], no clicks unless [isEnabled]. */
@Composable
fun StyledButton(modifier: Modifier = Modifier, isProgress: Boolean, isEnabled: Boolean, title: String, onClick: () -> Unit) =
    button.ActionButton(modifier, title, isProgress, isEnabled, onClick)

/** The top bar: [title], back, and the screen's [actions] at its end. */
@Composable
fun TitledTopBar(title: String, onBack: () -> Unit, actions: @Composable RowScope.() -> Unit = {}) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = "Back") } },
        actions = actions,
        backgroundColor = Color.White,
        elevation = 0.dp
    )
}
