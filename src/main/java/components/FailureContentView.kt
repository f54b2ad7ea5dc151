/*
 * Draws the sign-in failure screen as one vertically centred, padded column built from a Content
 * state: a title, the failure text, an optional support button and a close button. The composable
 * keeps no state of its own. It redraws from whatever Content it is given, and both buttons only
 * call the lambdas passed in, so what happens on support or close is decided by the caller.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.auth.finishing.failure.presentation.Content

/** The sign-in's failure content: the title, the failure text, the support button when shown, and close. */
@Composable
fun FailureContentView(state: Content, onSupport: () -> Unit, onClose: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center) {
        Text(stringResource(R.string.auth_finishing_failure_title), style = MaterialTheme.typography.headlineSmall)
        Text(state.failure, Modifier.padding(top = 8.dp))
        // When showSupportButton is false the support button is left out of the layout, not shown
        // disabled, so only close remains.
        if (state.showSupportButton) {
            OutlinedButton(onSupport, Modifier.fillMaxWidth().padding(top = 16.dp)) {
                Text(stringResource(R.string.auth_finishing_failure_support))
            }
        }
        Button(onClose, Modifier.fillMaxWidth().padding(top = 16.dp)) { Text(stringResource(R.string.auth_close)) }
    }
}
