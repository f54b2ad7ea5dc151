package ru.evtatia.sdk.auth.socialAccounts.sberId

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.IntentCompat
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters

/**
 * The Sber ID sign-in's round-trip: opens the server's Sber ID authorization page, sending the user
 * back to the app's address ([EXTRA_RETURN_URL]), in the browser (or the Sber ID app that takes the
 * link) and shows the waiting text meanwhile. The deep link that comes back finishes it with
 * RESULT_OK and the link as data; a return without it closes.
 */
internal class SberIdActivity : AppCompatActivity() {

    private var opened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = intent.getStringExtra(EXTRA_DIALOG_TEXT) ?: getString(R.string.auth_esia_waiting)
        setContent {
            Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) { Text(text) }
        }
        opened = savedInstanceState?.getBoolean(IS_OPENED) ?: false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val data = intent.data ?: return
        setResult(RESULT_OK, Intent().setData(data))
        finish()
    }

    override fun onResume() {
        super.onResume()
        // The deep link (onNewIntent) comes before the resume that follows the browser.
        if (opened) return finish()
        val parameters = IntentCompat.getParcelableExtra(intent, EXTRA_PARAMETERS, SberOauthCodeParameters::class.java)
        val returnUrl = intent.getStringExtra(EXTRA_RETURN_URL)
        if (parameters == null || returnUrl == null) return finish()
        val page = Uri.parse(parameters.authorizationUrl).buildUpon().appendQueryParameter("redirect_uri", returnUrl).build()
        startActivity(Intent(Intent.ACTION_VIEW, page))
        opened = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(IS_OPENED, opened)
    }

    companion object {
        const val EXTRA_RETURN_URL = "ru.evtatia.sdk.auth.sberReturnUrl"
        const val EXTRA_PARAMETERS = "ru.evtatia.sdk.auth.sberOauthCodeParameters"
        const val EXTRA_DIALOG_TEXT = "ru.evtatia.sdk.auth.sberOauthDialogText"
        private const val IS_OPENED = "isOpened"
    }
}
