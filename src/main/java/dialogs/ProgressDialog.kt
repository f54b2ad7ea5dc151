@file:JvmName("ProgressDialogKt")

package dialogs

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

/** While [isProgress], a progress wheel over the screen that nothing dismisses. */
@Composable
fun GdprDialogs(isProgress: Boolean) {
    if (isProgress) Dialog(onDismissRequest = {}) { CircularProgressIndicator() }
}
