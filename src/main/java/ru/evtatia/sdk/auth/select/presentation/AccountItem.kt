/*
 * Pairs an account with a flag for whether its services are listed.
 */
package ru.evtatia.sdk.auth.select.presentation

import ru.evtatia.sdk.auth.api.model.Account

data class AccountItem(val account: Account, val showServices: Boolean) : SelectPresentationMarker()
