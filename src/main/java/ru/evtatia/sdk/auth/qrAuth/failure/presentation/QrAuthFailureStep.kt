/*
 * Shows the QR sign-in's failure screen. It has a title, the server's Failure put into words by
 * ErrorMapper (or the default error text when the route brought no failure), and a full-width
 * Close button. The button gives CancelState to a FailureResultHandler built on the activity.
 */
package ru.evtatia.sdk.auth.qrAuth.failure.presentation

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.qrAuth.failure.CancelState
import ru.evtatia.sdk.auth.utils.ErrorMapper

/** The QR sign-in's failure step: the server refused the sign-in ([failure]'s text); "Close" ends it cancelled. */
@Composable
internal fun QrAuthFailureStep(failure: Failure?, activity: Activity) {
    // The context is read once here and used only to build the ErrorMapper below.
    val context = LocalContext.current
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center) {
        Text(stringResource(R.string.auth_qr_failure_title), style = MaterialTheme.typography.headlineSmall)
        // A new ErrorMapper is built on each recomposition. A null failure falls back to the
        // auth_default_error string.
        Text(failure?.let { ErrorMapper(context).map(it) } ?: stringResource(R.string.auth_default_error), Modifier.padding(top = 16.dp))
        // Each click builds a new FailureResultHandler for the activity and hands it CancelState
        // as the ending.
        Button({ FailureResultHandler(activity).handle(CancelState) }, Modifier.fillMaxWidth().padding(top = 24.dp)) {
            Text(stringResource(R.string.auth_close))
        }
    }
}
