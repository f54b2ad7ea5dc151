/*
 * Draws the SBP bank list from a store's state and sends user input back to it as actions, while
 * the store's effects are passed out through onEvent. The state picks one of three views: a
 * spinner while loading, an error text with a retry button, or a search field over a clickable
 * list of banks. Typing sends BankSearchChanged, tapping a bank sends BankSelected with its id,
 * and retry sends BankListRetryAction. The screen keeps no state of its own.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListEvent
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListRetryAction
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankSearchChanged
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankSelected
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankItem
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListAction
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListState
import ru.evtatia.sdk.march.Store
import ru.evtatia.sdk.marchcompose.extensions.CollectEffects
import ru.evtatia.sdk.marchcompose.extensions.observeAsState

/** The SBP bank list: a search field over the banks, each of which can be chosen. */
@Composable
fun BankListScreen(store: Store<BankListState, BankListAction, BankListEvent>, onEvent: (BankListEvent) -> Unit) {
    CollectEffects(store.effects) { onEvent(it) }
    // The store's current value is passed as the starting value, so the first composition already
    // has a state to draw.
    val state by observeAsState(store.states, store.states.value) { it }
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.kassa_sbp_bank_list_title))
        // The delegated state is copied into a local because Kotlin cannot smart-cast a delegated
        // property, and the branches below depend on those casts.
        when (val shown = state) {
            is BankListState.LoadingState -> CircularProgressIndicator()
            is BankListState.ErrorState -> Column {
                Text(stringResource(R.string.kassa_sbp_bank_list_error))
                Button(onClick = { store.accept(BankListRetryAction) }) { Text(stringResource(R.string.kassa_retry)) }
            }
            is BankListState.ContentState -> {
                // Only a search result carries a query, so plain content shows an empty field.
                // What the field holds always comes from the store's state, never from the field
                // itself.
                val query = (shown as? BankListState.ContentState.BankSearchResultState)?.query ?: ""
                OutlinedTextField(
                    value = query,
                    onValueChange = { store.accept(BankSearchChanged(it)) },
                    label = { Text(stringResource(R.string.kassa_sbp_bank_search)) },
                    modifier = Modifier.fillMaxWidth(),
                )
                // A search result shows only its matches, while any other content shows the full
                // banks list.
                val banks: List<BankItem> =
                    if (shown is BankListState.ContentState.BankSearchResultState) shown.results else shown.banks
                // The not-found text shows both for a search with no matches and for content whose
                // bank list is empty. The empty LazyColumn below it then draws nothing.
                if (banks.isEmpty()) Text(stringResource(R.string.kassa_sbp_bank_not_found))
                LazyColumn {
                    items(banks) { bank ->
                        Text(bank.name, Modifier.fillMaxWidth().clickable { store.accept(BankSelected(bank.id)) }.padding(vertical = 12.dp))
                    }
                }
            }
        }
    }
}
