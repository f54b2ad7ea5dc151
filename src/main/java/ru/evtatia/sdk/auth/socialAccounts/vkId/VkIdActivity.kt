package ru.evtatia.sdk.auth.socialAccounts.vkId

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrorel.game.free.superfarmers.R
import java.util.UUID
import org.json.JSONObject

/**
 * The VK ID sign-in's round-trip: opens VK ID's silent-token page for the app's VK application
 * (`vk_client_id`), sending the user back to `vk_external_oauth_redirect_url`, in the browser (or
 * the VK app that takes the link). The deep link that comes back carries VK ID's answer as JSON in
 * its `payload`: its silent token and uuid return with RESULT_OK; a return without it closes.
 */
internal class VkIdActivity : AppCompatActivity() {

    private var uuid: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
                Text(stringResource(R.string.auth_esia_waiting))
            }
        }
        uuid = savedInstanceState?.getString(EXTRA_UUID)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val payload = JSONObject(intent.data?.getQueryParameter("payload") ?: return)
        setResult(RESULT_OK, Intent()
            .putExtra(EXTRA_SILENT_TOKEN, payload.optString("token", null))
            .putExtra(EXTRA_UUID, payload.optString("uuid", null)))
        finish()
    }

    override fun onResume() {
        super.onResume()
        // The deep link (onNewIntent) comes before the resume that follows the browser.
        if (uuid != null) return finish()
        val id = UUID.randomUUID().toString()
        val page = Uri.parse(AUTH_URL).buildUpon()
            .appendQueryParameter("app_id", getString(R.string.vk_client_id))
            .appendQueryParameter("response_type", "silent_token")
            .appendQueryParameter("uuid", id)
            .appendQueryParameter("redirect_uri", getString(R.string.vk_external_oauth_redirect_url))
            .build()
        startActivity(Intent(Intent.ACTION_VIEW, page))
        uuid = id
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_UUID, uuid)
    }

    companion object {
        const val EXTRA_SILENT_TOKEN = "ru.evtatia.sdk.auth.VkIdSilentToken"
        const val EXTRA_UUID = "ru.evtatia.sdk.auth.VkIdUuid"
        private const val AUTH_URL = "https://id.vk.com/auth"
    }
}
