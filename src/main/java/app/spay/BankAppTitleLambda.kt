/*
 * Supplies the bank-redirect screen state as a new state flow whose title is the continue-in-bank
 * string, formatted with the bank app name from the view model's SDK config.
 */
package app.spay

import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class BankAppTitleLambda(private val viewModel: BankRedirectHandler) :
    () -> StateFlow<RedirectScreenState> {
    /**
     * Any exception or null while reading the bank app name gives an empty format argument.
     */
    override fun invoke(): StateFlow<RedirectScreenState> = MutableStateFlow(
        RedirectScreenState(
            title = Resource(
                resId = R.string.spay_continue_pay_in_bank_title,
                formatArgs =
                    listOf(
                        runCatching { viewModel.effects.sdkConfig?.localization?.bankApp }
                            .getOrNull() ?: ""
                    )
            )
        )
    ).asStateFlow()
}
