/*
 * Shows the ESIA waiting text centred on the screen, while every effect the store sends goes to
 * the navigation's show.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.march.i

/** The texts of the ESIA waiting screen. */
internal class EsiaProperties(val waitingText: Int = com.jalrorel.game.free.superfarmers.R.string.auth_esia_waiting)

/** The waiting screen while the browser is open; the store's effects go to [router]. */
@Composable
internal fun EsiaScreenContent(store: i<EsiaState, EsiaMarker, FeatureErrorFormatter>, router: EsiaNavigation, properties: EsiaProperties) {
    /**
     * Keyed on the store: effects are handled for as long as the screen stays composed, and a new
     * store starts a new loop.
     */
    LaunchedEffect(store) { for (effect in store.effects) router.show(effect) }
    Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
        // The text resource comes from the properties; by default it is auth_esia_waiting.
        Text(stringResource(properties.waitingText))
    }
}
