/*
 * Reads the wallet from the holder's current state and sends it to the store's onEvent inside a
 * ShowWalletEvent.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

import ru.evtatia.sdk.march.StateHolder

internal suspend fun showWalletLambda(owner: OptionListStore, input: StateHolder<OptionListState>) { owner.onEvent(ShowWalletEvent(input.state.wallet)) }
