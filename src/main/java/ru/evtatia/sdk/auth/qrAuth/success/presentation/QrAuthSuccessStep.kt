/*
 * Shows the QR sign-in's success screen from QrAuthConfig: an optional image, a fixed title, and
 * the config's description or a default text. Close runs a SuccessResultFinisher for the activity
 * with QrSuccessState.Success, inside a coroutine scope tied to this composition.
 */
package ru.evtatia.sdk.auth.qrAuth.success.presentation

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.launch
import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.auth.qrAuth.success.QrSuccessState

/** The QR sign-in's success step: the other device is signed in; "Close" returns RESULT_OK. */
@Composable
internal fun QrAuthSuccessStep(qrAuthConfig: QrAuthConfig, activity: Activity) {
    // This scope is cancelled when the step leaves composition, and a finisher still running in it
    // is cancelled with it.
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center) {
        // As on the info screen, the image is drawn only for an image id other than 0.
        if (qrAuthConfig.image != 0) Image(painterResource(qrAuthConfig.image), null)
        Text(stringResource(R.string.auth_qr_success_title), style = MaterialTheme.typography.headlineSmall)
        // A null description falls back to the auth_qr_success_text string.
        Text(qrAuthConfig.description ?: stringResource(R.string.auth_qr_success_text), Modifier.padding(top = 16.dp))
        // Each click launches its own coroutine and builds a new SuccessResultFinisher for the
        // activity, giving it QrSuccessState.Success.
        Button({ scope.launch { SuccessResultFinisher(activity)(QrSuccessState.Success) } }, Modifier.fillMaxWidth().padding(top = 24.dp)) {
            Text(stringResource(R.string.auth_close))
        }
    }
}
