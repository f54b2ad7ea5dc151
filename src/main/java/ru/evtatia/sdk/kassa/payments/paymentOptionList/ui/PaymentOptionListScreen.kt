/*
 * Draws the payment-option list from the store's state and sends user choices back as actions,
 * while the store's effects go out through onEvent. Loading takes priority over an error, and an
 * error over the list, so a state that is both loading and failed shows only the spinner. Each
 * option row can be chosen, and rows with a binding also get an unbind button.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.kassa.payments.paymentOptionList.LogoutRequested
import ru.evtatia.sdk.kassa.payments.paymentOptionList.OptionListAction
import ru.evtatia.sdk.kassa.payments.paymentOptionList.OptionListEvent
import ru.evtatia.sdk.kassa.payments.paymentOptionList.OptionListState
import ru.evtatia.sdk.kassa.payments.paymentOptionList.OptionSelected
import ru.evtatia.sdk.kassa.payments.paymentOptionList.OptionsRetry
import ru.evtatia.sdk.kassa.payments.paymentOptionList.UnbindRequested
import ru.evtatia.sdk.march.Store
import ru.evtatia.sdk.marchcompose.extensions.CollectEffects
import ru.evtatia.sdk.marchcompose.extensions.observeAsState

/** The ways to pay for the checkout: choose one, unbind a linked card, or log out of the wallet. */
@Composable
fun PaymentOptionListScreen(store: Store<OptionListState, OptionListAction, OptionListEvent>, onEvent: (OptionListEvent) -> Unit) {
    CollectEffects(store.effects) { onEvent(it) }
    val state by observeAsState(store.states, store.states.value) { it }
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.kassa_payment_options_title))
        when {
            state.loading -> CircularProgressIndicator()
            // Only a retry button is offered here; the error itself is not shown.
            state.error != null -> Button(onClick = { store.accept(OptionsRetry) }) { Text(stringResource(R.string.kassa_retry)) }
            else -> state.options.forEach { option ->
                Row(Modifier.fillMaxWidth()) {
                    Text(option.title, Modifier.weight(1f).clickable { store.accept(OptionSelected(option)) }.padding(vertical = 12.dp))
                    // Options without a bindingId get no unbind button.
                    option.bindingId?.let { id ->
                        TextButton(onClick = { store.accept(UnbindRequested(id)) }) { Text(stringResource(R.string.kassa_unbind_card)) }
                    }
                }
            }
        }
        // This depends only on the options, so the logout button also appears under the spinner or
        // the retry button whenever the state still holds a wallet option. For example,
        // OptionsFailed keeps the previous options.
        if (state.wallet != null) {
            TextButton(onClick = { store.accept(LogoutRequested) }) { Text(stringResource(R.string.kassa_logout)) }
        }
    }
}
