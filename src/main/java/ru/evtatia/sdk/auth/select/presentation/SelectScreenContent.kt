/*
 * Lays out the account selection screen inside the given padding. All screen data and callbacks
 * are forwarded to SelectAccountContent.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Account

@Composable
fun SelectScreenContent(
    paddingValues: PaddingValues,
    viewModel: SelectViewModel?, processType: ProcessType,
    productType: Config.ProductType?, accounts: List<Account>,
    remoteConfig: RemoteConfig?, isCompact: Boolean, isLoading: Boolean,
    onBack: () -> Unit, onAccountSelected: (Int) -> Unit
){
    // The padding is applied first, so the column fills the space left inside the padding.
    Column(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
        // A null viewModel throws during composition. A non-null one is only checked and is not
        // passed on.
        viewModel ?: throw NoWhenBranchMatchedException()
        SelectAccountContent(
            processType,
            productType,
            accounts,
            remoteConfig,
            isCompact,
            isLoading,
            onBack,
            onAccountSelected
        )
    }
}
