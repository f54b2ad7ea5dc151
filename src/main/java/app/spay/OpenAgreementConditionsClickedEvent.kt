package app.spay

/**
 * Emitted when the user clicks on an agreement conditions item.
 *
 * @property index index of the clicked agreement item
 * @property uri agreement URI
 */
data class OpenAgreementConditionsClickedEvent(val index: Int, val uri: String) : BaseCollector()
