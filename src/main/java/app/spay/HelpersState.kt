package app.spay

/**
 * Состояние со списком помощников
 *
 * @property helpers помощники для передачи в state
 */
internal data class HelpersState(val helpers: Helpers) : BasePayState()
