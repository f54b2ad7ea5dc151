/*
 * Holds the logout screen's title as a read-only state flow and reacts to one screen event by
 * restarting the payment.
 */
package app.spay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LogoutViewModel(
    logger: EventLogger,
    dataSource: PageRepository,
    val screen: OutcomeSink,
    bnplParams: BnplParams
) : BaseErrorViewModel(logger, dataSource, screen) {

    val titleFlow: StateFlow<String?>

    fun handleEvent(event: BaseCollector) {
        when (event) {
            // The close button leaves the SDK from the screen itself.
            ActionVariants.second -> viewModelScope.launch { (screen as Navigator).payment?.restart() }
            else -> Unit
        }
    }
    init {
        val title = MutableStateFlow<String?>(null)
        titleFlow = title.asStateFlow()
        // Starts as an empty string, so a missing config or any error thrown while reading it
        // publishes "" instead of the localized final title.
        var finalTitle: String? = ""
        try {
            val config = bnplParams.config ?: throw MissingConfigError.instance
            finalTitle = config.localization.logoutFinalTitle
        } catch (e: Throwable) {
        }
        title.value = finalTitle
    }
}
