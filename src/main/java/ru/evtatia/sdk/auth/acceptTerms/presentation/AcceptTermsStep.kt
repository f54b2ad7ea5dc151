/*
 * Shows the accept-terms screen and wires it to its feature. The Store lives in a ViewModel and
 * its states turn the button on or off. Its effects either open the next step through the router
 * or show an error above the button, mapped to text by ErrorMapper.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.acceptTerms.Accept
import ru.evtatia.sdk.auth.acceptTerms.AcceptedProcess
import ru.evtatia.sdk.auth.acceptTerms.ShowError
import ru.evtatia.sdk.auth.acceptTerms.impl.AcceptTermsFeature
import ru.evtatia.sdk.auth.acceptTerms.impl.AcceptTermsProcessor
import ru.evtatia.sdk.auth.api.enrollment.AcceptTermsApi
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMapper

/** The accept-terms step of an enrollment: the product's terms (the host's texts first) and the button that accepts them. */
@Composable
internal fun AcceptTermsStep(route: AuthRoute.AcceptTerms, config: Config, router: AuthRouter) {
    val context = LocalContext.current
    // The initializer runs only when the ViewModelStoreOwner has no such ViewModel yet. So the api
    // and the processor are built once, and the Store outlives recomposition.
    val store = viewModel { AcceptTermsFeature.store(AcceptTermsProcessor(AcceptTermsApi(config.apiHost))) }
    // Plain remember keeps the error text across recompositions but not across a configuration
    // change.
    val message = remember { mutableStateOf<String?>(null) }
    // Keyed on store, so the loop starts once and is cancelled when the screen leaves the
    // composition; effects are handled one at a time.
    LaunchedEffect(store) {
        // There is no else branch, so any other effect is dropped.
        for (effect in store.effects) when (effect) {
            is AcceptedProcess -> router.showNextStep(effect.process, route)
            is ShowError -> message.value = ErrorMapper(context).map(effect.failure)
        }
    }
    val state by store.states.collectAsState()
    val remote = config.remoteConfig
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center) {
        Text(remote?.acceptTermsScreenTitle ?: stringResource(R.string.auth_accept_terms_title), style = MaterialTheme.typography.headlineSmall)
        Text(remote?.acceptTermsScreenDescription ?: stringResource(R.string.auth_accept_terms_description), Modifier.padding(top = 16.dp))
        message.value?.let { Text(it, Modifier.padding(top = 8.dp), MaterialTheme.colorScheme.error) }
        // A tap clears the last error before dispatching Accept with the route's process id. The
        // button is off while isProgress is true, so a second tap cannot send again during the
        // request.
        Button(
            { message.value = null; store.actions.dispatch(Accept(route.processId)) },
            Modifier.fillMaxWidth().padding(top = 24.dp),
            enabled = !state.isProgress
        ) { Text(remote?.acceptTermsScreenActionText ?: stringResource(R.string.auth_accept_terms_action)) }
    }
}
