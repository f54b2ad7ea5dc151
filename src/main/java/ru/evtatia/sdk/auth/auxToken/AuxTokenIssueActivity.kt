/*
 * Builds a one-screen Compose form that shows the asking client and its scopes; the grant button
 * issues an aux token through AuxAuthorizationRepository. The intent feeds both the config, read
 * at once in onCreate, and the lazy fields, read on first use while composing.
 * AuxTokenResultCollector handles the outcomes. Its notices reach the screen over a channel that
 * the composition drains into a single line of text.
 */
package ru.evtatia.sdk.auth.auxToken

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.EvtaTiaAuth
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.auth.api.auxAuthorization.AuxAuthorizationApi
import ru.evtatia.sdk.auth.api.auxAuthorization.AuxAuthorizationRepository
import ru.evtatia.sdk.auth.api.auxAuthorization.model.AuxTokenScope
import ru.evtatia.sdk.auth.auxToken.presentation.AuxTokenResultCollector
import ru.evtatia.sdk.auth.utils.ErrorMapper
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

/**
 * Grants another client ([authCenterClientId]) the [scopes] that its intent asks for, with the
 * signed-in user's token from the SDK's [Config]; the aux token goes back to the caller under "auxToken".
 */
@Suppress("UNCHECKED_CAST")
class AuxTokenIssueActivity : ComponentActivity() {

    /**
     * Each lazy runs its reader once, on the first .value. The cast only fixes the function type,
     * so an extra of the wrong type shows up where the value is used.
     */
    @JvmField val composeStyle: Lazy<Parcelable?> = lazy(AuxTokenIntentReader(this, 0) as () -> Parcelable?)
    @JvmField val scopes: Lazy<List<AuxTokenScope>> = lazy(AuxTokenIntentReader(this, 1) as () -> List<AuxTokenScope>)
    @JvmField val authCenterClientId: Lazy<String> = lazy(AuxTokenIntentReader(this, 2) as () -> String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws when the activity is created if the caller left out EXTRA_CONFIG; both the API
        // host and the access token come from it.
        val config = intent.getParcelableExtra<Config>(EvtaTiaAuth.EXTRA_CONFIG)!!
        val repository = AuxAuthorizationRepository(AuxAuthorizationApi(config.apiHost))
        // Unlimited, so sending a notice never suspends, even before the composition starts
        // reading.
        val notices = Channel<NoticeMessage>(Channel.UNLIMITED)
        val collector = AuxTokenResultCollector(notices, ErrorMapper(this), this)
        setContent {
            val scope = rememberCoroutineScope()
            val notice = remember { androidx.compose.runtime.mutableStateOf<String?>(null) }
            // Runs while the content stays composed and replaces the shown notice with each new
            // message, so only the latest one is visible.
            LaunchedEffect(Unit) { for (message in notices) notice.value = message.message }
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.aux_token_title, authCenterClientId.value))
                scopes.value.forEach { Text(it.toString()) }
                notice.value?.let { Text(it) }
                Button(onClick = {
                    scope.launch {
                        // Each tap launches its own call in the composition's scope. A null access
                        // token goes out as an empty string, and each scope goes out as its
                        // toString form.
                        val event = IssueAuxToken(config.accessToken.orEmpty(), scopes.value.map { it.toString() }, authCenterClientId.value)
                        collector(repository.issueAuxToken(event))
                    }
                }) { Text(stringResource(R.string.aux_token_grant)) }
            }
        }
    }

    companion object {
        const val STABILITY = 0
    }
}
