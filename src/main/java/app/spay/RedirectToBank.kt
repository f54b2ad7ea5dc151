package app.spay

/**
 * Переход в мобильный банк
 */
public data class RedirectToBank(
    val originalState: BooleanStateBase
) : SpayState()
