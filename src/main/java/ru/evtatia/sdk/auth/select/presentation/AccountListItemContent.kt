/*
 * Renders one row of the account selection list, picked by index from the marker list. A
 * NewAccountItem row leads to account creation, and an AccountItem row reports its account when
 * tapped. Account rows may also be followed by a divider.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalrorel.game.free.superfarmers.R
import kotlin.collections.emptyList
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.select.presentation.AccountItem
import ru.evtatia.sdk.auth.select.presentation.NewAccountItem
import ru.evtatia.sdk.two_fa.utils.ListItemTwoLines
import ru.evtatia.sdk.two_fa.utils.ListItemWithCircleIcon

@Composable
fun LazyItemScope.AccountListItemContent(selectItems: List<SelectPresentationMarker>, onCreateNewAccount: () -> Unit, onAccountSelected: (Account) -> Unit, items: List<Any>, index: Int) {
    // The index must be valid for selectItems, or this lookup throws.
    when (val item = selectItems[index]) {
        is NewAccountItem -> ListItemWithCircleIcon(
            stringResource(R.string.auth_select_account_create_new_account),
            null,
            null,
            painterResource(R.drawable.ic_socialnetworks_l),
            false,
            false,
            null,
            onClick = onCreateNewAccount
        )
        is AccountItem -> {
            // Services are shown only when showServices is set; otherwise an empty list is passed.
            // A null logoUrl is passed as an empty string.
            val account = item.account

            ListItemTwoLines(
                title = account.title,
                logoUrl = account.logoUrl ?: "",
                services = if (item.showServices) account.services else emptyList(),
                onClick = remember(
                    onAccountSelected,
                    account
                ) { { onAccountSelected(account) } }
            )

            // The check uses items, not selectItems. The divider appears only when index is below
            // the last index of items, so a row at or past that index gets none. For example, with
            // three items, rows 0 and 1 get one and row 2 does not.
            if (index < items.lastIndex) {
                PaddedDivider()
            }
        }
    }
}
