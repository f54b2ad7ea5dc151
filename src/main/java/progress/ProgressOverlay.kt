package progress

import androidx.compose.runtime.Composable
import dialogs.GdprDialogs

/** A progress wheel over the screen while [isProgress]. */
@Composable
fun ProgressOverlay(isProgress: Boolean) = GdprDialogs(isProgress)
