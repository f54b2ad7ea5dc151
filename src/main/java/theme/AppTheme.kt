/*
 * Holds the sign-in screens' fixed design values as nested singleton objects, read as
 * AppTheme.colors.text.primary and so on. The theme locals in ConfirmTokens and LocalThemeColors
 * build their defaults from these.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The sign-in screens' colours, spacings and text styles. */
object AppTheme {
    object colors {
        object text {
            val primary = Color(0xFF1F1F24)
            val secondary = Color(0xFF5C5C66)
            val error = Color(0xFFD32F2F)
        }

        object background {
            val main = Color.White
        }
    }

    object dimens {
        val screenPadding = 16.dp
        val inputTopPadding = 24.dp
        val errorTopPadding = 8.dp
        val descriptionTopPadding = 16.dp
    }

    object typography {
        /**
         * Text sizes are in sp, so text follows the user's font scale, while spacings are in dp.
         */
        val title = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold)
        val description = TextStyle(fontSize = 14.sp)
        val error = TextStyle(fontSize = 14.sp)
    }
}
